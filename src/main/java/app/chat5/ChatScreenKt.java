/*
 * Builds the chat screen in Compose. ChatScreen takes a ChatActivityViewModel, resolving one
 * through the Hilt factory of the current ViewModelStoreOwner when it is defaulted, turns the view
 * model's streams into Compose state and paging items, and remembers a coroutine scope, a nav
 * controller, a saveable channel selection, a saveable flag and a bottom sheet scaffold state.
 * These feed one ChannelActionHandler and two composable lambdas given to
 * ChatScaffold.BottomSheetScaffold: ChatBottomSheetContent for the sheet and ChannelListContent
 * for the body. Two LaunchedEffects follow, one keyed on the current user and one on the selected
 * channel.
 */
package app.chat5;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import app.theme.WindowSizeKt;
import app.ui3.NullableSupplier;
import io.getstream.chat.android.models.User;

public final class ChatScreenKt {
    public static final void ChatScreen(ChatActivityViewModel viewModel, Function0 onNavigateBackToTasks, Composer composer, int i) {
        // Key 1473933364 opens the restart group that endRestartGroup closes at the end, on both
        // the skip path and the run path.
        Composer composerInternal = composer.startRestartGroup(1473933364);
        int i2;
        // When the caller sets neither bit of mask 6 for viewModel, 2 is ORed in rather than
        // asking the composer; e.g. i = 0 gives i2 = 2, while i = 4 is kept as is.
        if ((i & 6) == 0) {
            i2 = i | 2;
        } else {
            i2 = i;
        }
        ChatActivityViewModel viewModelUsed;
        // The callback's bits (mask 0x30) are filled in as 32 when changedInstance reports a
        // change and 16 otherwise, and the body is skipped only if the result masked with 0x13 is
        // 18 and the composer is skipping. E.g. i = 0 and an unchanged callback: 2 | 16 = 18, 18 &
        // 0x13 = 18, so it skips; a changed one gives 2 | 32 = 34, 34 & 0x13 = 2, and the body
        // runs.
        if ((((i & 0x30) == 0 ? i2 | (composerInternal.changedInstance(onNavigateBackToTasks) ? 32 : 16) : i2) & 0x13) == 18 && composerInternal.getSkipping()) {
            composerInternal.skipToGroupEnd();
            // On a skip the parameter itself is kept, so the restart scope below still receives a
            // view model.
            viewModelUsed = viewModel;
        } else {
            composerInternal.startDefaults();
            ChatActivityViewModel vm;
            // A supplied viewModel is used unless bit 0 marks it as defaulted and getDefaultsInvalid() is true.
            if ((i & 1) != 0 && !composerInternal.getDefaultsInvalid()) {
                composerInternal.skipToGroupEnd();
                vm = viewModel;
            } else {
                // Default argument: obtain the view model from the current ViewModelStoreOwner
                composerInternal.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerInternal, LocalViewModelStoreOwner.$stable);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The Hilt factory for this owner is passed to ViewModelKt.viewModel, which
                // returns the ChatActivityViewModel already in the owner's store or creates one
                // with that factory and the extras below.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composerInternal, 0);
                composerInternal.startReplaceableGroup(1729797275);
                // Owners that are not HasDefaultViewModelProviderFactory get the fixed CreationExtras.Empty extras.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel model = ViewModelKt.viewModel(ChatActivityViewModel.class, current, null, factory, extras, composerInternal, 0, 0);
                // Each endReplaceableGroup() closes one of the two groups opened above. Keep them
                // paired.
                composerInternal.endReplaceableGroup();
                composerInternal.endReplaceableGroup();
                // The cast holds because the model was requested for ChatActivityViewModel.class.
                vm = (ChatActivityViewModel) model;
            }
            composerInternal.endDefaults();

            // The nav controller is remembered, so the same one reaches ChannelActionHandler and
            // ChannelListContent on each composition.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composerInternal, 0);
            // The numbered locals stand for the view model streams: mutableState is the channel
            // cid, mutableState2 the last message, mutableState3 the pending channel,
            // mutableState4 the pending user and mutableState5 the chat users; ChannelListContent
            // receives them under those names.
            MutableState mutableState = (MutableState) SnapshotStateKt.collectAsState(vm.getChannelCid(), null, composerInternal, 0, 1);
            MutableState mutableState2 = (MutableState) SnapshotStateKt.collectAsState(vm.getLastMessage(), null, composerInternal, 0, 1);
            MutableState mutableState3 = (MutableState) SnapshotStateKt.collectAsState(vm.getPendingChannel(), null, composerInternal, 0, 1);
            MutableState mutableState4 = (MutableState) SnapshotStateKt.collectAsState(vm.getPendingUser(), null, composerInternal, 0, 1);
            // ChannelListContent receives typingUsersItems as topicChannels and
            // connectionStatusItems as directChannels, so the local names and the field names
            // differ.
            LazyPagingItems typingUsersItems = LazyPagingItemsKt.collectAsLazyPagingItems(vm.getPrimaryPagingData(), null, composerInternal, 0, 1);
            LazyPagingItems connectionStatusItems = LazyPagingItemsKt.collectAsLazyPagingItems(vm.getSecondaryPagingData(), null, composerInternal, 0, 1);
            MutableState mutableState5 = (MutableState) SnapshotStateKt.collectAsState(vm.getChatUsers(), null, composerInternal, 0, 1);

            // The scope is the first value remembered here; Compose matches remembered values by
            // call order, so moving this read or putting it under a condition would shift every
            // later slot.
            Object scopeHolder = composerInternal.rememberedValue();
            // This sentinel marks an unfilled slot; every remember block below compares against
            // the same value.
            Object empty = Composer.Companion.getEmpty();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) (scopeHolder == empty
                    ? rememberNewScope(composerInternal) : scopeHolder)).getCoroutineScope();
            Context context = composerInternal.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // isExpanded is recomputed from LocalWindowSizeClass on each composition and only
            // reaches ChannelListContent.
            boolean isExpanded = WindowSizeKt.isExpandedWidth(composerInternal.consume(WindowSizeKt.getLocalWindowSizeClass()));

            // Each startReplaceGroup/endReplaceGroup pair brackets one remembered value. The value is created only
            // on an empty slot, so later recompositions reuse it.
            composerInternal.startReplaceGroup(1603090754);
            Object function1Var = composerInternal.rememberedValue();
            if (function1Var == empty) {
                function1Var = new SelectionKeyMapper();
                composerInternal.updateRememberedValue(function1Var);
            }
            Function1 keyMapper = (Function1) function1Var;
            composerInternal.endReplaceGroup();

            // Unlike the other collectAsState calls this one passes keyMapper and the flags 0, 2;
            // its result, channelStates, is handed to ChannelListContent as startDestination.
            MutableState channelStates = (MutableState) SnapshotStateKt.collectAsState(vm.getChannelState(), keyMapper, null, composerInternal, 0, 2);
            MutableState mutableStateC = (MutableState) SnapshotStateKt.collectAsState(vm.getCurrentUser(), null, composerInternal, 0, 1);
            Object[] objectArr = new Object[0];
            composerInternal.startReplaceGroup(1603095848);
            Object selectionInit = composerInternal.rememberedValue();
            if (selectionInit == empty) {
                selectionInit = new NullableSupplier(1);
                composerInternal.updateRememberedValue(selectionInit);
            }
            Function0 selectionFactory = (Function0) selectionInit;
            composerInternal.endReplaceGroup();
            // mutableState10 is the channel selection: rememberSaveable with no keys, so its
            // initial value from NullableSupplier(1) is used only when nothing was saved; it is
            // later read as a ChannelSelection.
            MutableState mutableState10 = (MutableState) RememberSaveableKt.rememberSaveable(objectArr, null, null, (Function0<Object>) selectionFactory, composerInternal, 3072, 6);
            BottomSheetScaffoldState scaffoldState = BottomSheetScaffoldKt.rememberBottomSheetScaffoldState(BottomSheetScaffoldKt.rememberStandardBottomSheetState(null, null, false, composerInternal, 0, 7), null, composerInternal, 0, 2);

            Object[] objectArr2 = new Object[0];
            composerInternal.startReplaceGroup(1603102185);
            Object flagInit = composerInternal.rememberedValue();
            if (flagInit == empty) {
                flagInit = new FalseValueProvider(0);
                composerInternal.updateRememberedValue(flagInit);
            }
            Function0 flagFactory = (Function0) flagInit;
            composerInternal.endReplaceGroup();
            // mutableState11 starts from FalseValueProvider(0) and is shared by
            // ChatBottomSheetContent and ChannelListContent, where it becomes showLeaveDialog.
            MutableState mutableState11 = (MutableState) RememberSaveableKt.rememberSaveable(objectArr2, null, null, (Function0<Object>) flagFactory, composerInternal, 3072, 6);
            MutableState mutableState9 = (MutableState) SnapshotStateKt.collectAsState(vm.getAdjustedLocalImageUri(), null, composerInternal, 0, 1);

            // The handler is not remembered: a new one is built on every composition that runs
            // this body, capturing the current scope, view model, paging items, scaffold state,
            // context, nav controller and three state holders.
            ChannelActionHandler channelActionHandler = new ChannelActionHandler(coroutineScope, vm, typingUsersItems, connectionStatusItems, scaffoldState, context, navController, mutableStateC, mutableState10, mutableState);

            User value3 = (User) mutableStateC.getValue();
            composerInternal.startReplaceGroup(1603216186);
            // The clear block is rebuilt when the user state, the image uri state or the view
            // model instance changes; otherwise the remembered block is reused.
            boolean changed = composerInternal.changed(mutableStateC) | composerInternal.changed(mutableState9) | composerInternal.changedInstance(vm);
            Object clearEffect = composerInternal.rememberedValue();
            if (changed || clearEffect == empty) {
                clearEffect = new ClearAdjustedImageCoroutine(vm, mutableStateC, mutableState9, null);
                composerInternal.updateRememberedValue(clearEffect);
            }
            Function2 clearBlock = (Function2) clearEffect;
            composerInternal.endReplaceGroup();
            // The effect is keyed only on the current User value, so it restarts when that user
            // changes, not when clearBlock alone is rebuilt.
            EffectsKt.LaunchedEffect(value3, clearBlock, composerInternal, 0);

            // The two lambdas are remembered under fixed keys 88769731 and 793059353.
            // viewModelUsed is assigned inside the argument list, so on the run path it holds vm
            // before the restart scope reads it.
            ChatScaffold.BottomSheetScaffold(
                    ComposableLambdaKt.rememberComposableLambda(88769731, true, new ChatBottomSheetContent(vm, mutableState11, mutableState10, mutableState4, mutableStateC, channelActionHandler), composerInternal, 54),
                    null,
                    scaffoldState,
                    0,
                    0.0f,
                    null,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    false,
                    null,
                    null,
                    0L,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(793059353, true, new ChannelListContent(
                            mutableState10,
                            viewModelUsed = vm,
                            channelActionHandler,
                            coroutineScope,
                            scaffoldState,
                            context,
                            mutableState11,
                            navController,
                            isExpanded,
                            mutableState,
                            mutableState2,
                            typingUsersItems,
                            connectionStatusItems,
                            mutableState9,
                            mutableState4,
                            onNavigateBackToTasks,
                            mutableState5,
                            mutableState3,
                            channelStates
                    ), composerInternal, 54),
                    composerInternal,
                    3078,
                    1572870,
                    64498
            );
            // The load effect is keyed on the current ChannelSelection, so each new selection
            // relaunches the ChatLoadEffect block built through ChatScaffold.effectBlock.
            ChannelSelection value6 = (ChannelSelection) mutableState10.getValue();
            composerInternal.startReplaceGroup(1603501283);
            // The block is rebuilt when the selection state or the scaffold state object changes.
            boolean selected = composerInternal.changed(mutableState10) | composerInternal.changed(scaffoldState);
            Object function1Var5 = composerInternal.rememberedValue();
            if (selected || function1Var5 == empty) {
                function1Var5 = ChatScaffold.effectBlock(new ChatLoadEffect(scaffoldState, mutableState10));
                composerInternal.updateRememberedValue(function1Var5);
            }
            Function2 loadBlock = (Function2) function1Var5;
            composerInternal.endReplaceGroup();
            EffectsKt.LaunchedEffect(value6, loadBlock, composerInternal, 0);
        }
        // A non-null scope gets a ContentWrapper with viewModelUsed, the callback and the original
        // flags i, not i2.
        ScopeUpdateScope scope = composerInternal.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentWrapper(viewModelUsed, onNavigateBackToTasks, i));
        }
    }

    /**
     * First pass of the remembered coroutine scope: a scope tied to this composition, stored in
     * the current slot so that later recompositions read it back.
     */
    private static CompositionScopedCoroutineScopeCanceller rememberNewScope(Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(
                EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
        // The canceller is stored in the slot before it is returned, so only the first composition
        // creates a scope; later ones read this one back.
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    /**
     * The scaffold's content: the channel list's NavHost (ChannelListContent3) with the 19 values
     * the chat screen captures, in ChannelListContent3's order after the content padding.
     */
    static final class ChannelListContent implements Function3<PaddingValues, Composer, Integer, Unit> {
        final MutableState selectedChannel;
        final ChatActivityViewModel viewModel;
        final ChannelActionHandler actions;
        final CoroutineScope scope;
        final BottomSheetScaffoldState scaffoldState;
        final Context context;
        final MutableState showLeaveDialog;
        final NavHostController navController;
        final boolean isExpanded;
        final MutableState channelCid;
        final MutableState lastMessage;
        final LazyPagingItems topicChannels;
        final LazyPagingItems directChannels;
        final MutableState adjustedImageUri;
        final MutableState pendingUser;
        final Function0 onNavigateBackToTasks;
        final MutableState chatUsers;
        final MutableState pendingChannel;
        /**
         * Receives channelStates, the keyed collectAsState result, rather than a value computed in
         * this class.
         */
        final MutableState startDestination;

        ChannelListContent(MutableState selectedChannel, ChatActivityViewModel viewModel, ChannelActionHandler actions, CoroutineScope scope,
                BottomSheetScaffoldState scaffoldState, Context context, MutableState showLeaveDialog, NavHostController navController,
                boolean isExpanded, MutableState channelCid, MutableState lastMessage, LazyPagingItems topicChannels,
                LazyPagingItems directChannels, MutableState adjustedImageUri, MutableState pendingUser, Function0 onNavigateBackToTasks,
                MutableState chatUsers, MutableState pendingChannel, MutableState startDestination) {
            this.selectedChannel = selectedChannel;
            this.viewModel = viewModel;
            this.actions = actions;
            this.scope = scope;
            this.scaffoldState = scaffoldState;
            this.context = context;
            this.showLeaveDialog = showLeaveDialog;
            this.navController = navController;
            this.isExpanded = isExpanded;
            this.channelCid = channelCid;
            this.lastMessage = lastMessage;
            this.topicChannels = topicChannels;
            this.directChannels = directChannels;
            this.adjustedImageUri = adjustedImageUri;
            this.pendingUser = pendingUser;
            this.onNavigateBackToTasks = onNavigateBackToTasks;
            this.chatUsers = chatUsers;
            this.pendingChannel = pendingChannel;
            this.startDestination = startDestination;
        }

        @Override
        public final Unit invoke(PaddingValues contentPadding, Composer composer, Integer changed) {
            int flags = changed.intValue();
            // When bits 1-2 say nothing about the padding, ask the composer whether it changed.
            if ((flags & 6) == 0) {
                flags |= composer.changed(contentPadding) ? 4 : 2;
            }
            // Skips only when the padding is known unchanged and the composer is skipping; e.g.
            // flags 18 gives 18 & 19 = 18 and skips, while flags 20 gives 20 & 19 = 16 and runs
            // the body.
            if ((flags & 19) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Only bits 1-3 (flags & 14) are forwarded, covering the padding; e.g. 20 & 14 =
                // 4.
                ChannelListContent3Kt.ChannelListContent3(contentPadding, selectedChannel, viewModel, actions, scope, scaffoldState, context,
                        showLeaveDialog, navController, isExpanded, channelCid, lastMessage, topicChannels, directChannels, adjustedImageUri,
                        pendingUser, onNavigateBackToTasks, chatUsers, pendingChannel, startDestination, composer, flags & 14, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
