package app.chat5;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import P0.c5_2;
import T0.Composer;
import T0.ComposerImpl;
import Xi.Function0;
import Xi.Function1;
import Xi.Function2;
import app.theme.WindowSizeKt;
import app.ui3.NullableSupplier;
import io.getstream.chat.android.models.User;

public final class ChatScreenKt {
    /**
     * Composable screen. Bit 0 of i means viewModel was defaulted. The rest of i carries the
     * change flags for both parameters.
     */
    public static final void ChatScreen(ChatActivityViewModel viewModel, Function0 onNavigateBackToTasks, Composer composer, int i) {
        ComposerImpl composerInternal = composer.p(1473933364);
        int i2;
        // When bits 1-2 say nothing about viewModel, 2 is set for it.
        if ((i & 6) == 0) {
            i2 = i | 2;
        } else {
            i2 = i;
        }
        ChatActivityViewModel viewModelUsed;
        // The body is skipped only if the masked flags equal 18 and the composer allows skipping.
        // The passed viewModel is then kept for restart.
        if ((((i & 0x30) == 0 ? i2 | (composerInternal.k(onNavigateBackToTasks) ? 32 : 16) : i2) & 0x13) == 18 && composerInternal.s()) {
            composerInternal.v();
            viewModelUsed = viewModel;
        } else {
            composerInternal.p0();
            ChatActivityViewModel vm;
            // A supplied viewModel is used unless bit 0 marks it as defaulted and b0() is true.
            if ((i & 1) != 0 && !composerInternal.b0()) {
                composerInternal.v();
                vm = viewModel;
            } else {
                // Default argument: obtain the view model from the current ViewModelStoreOwner
                composerInternal.e(1890788296);
                l3.G_2 current = o3.a_2.a(composerInternal);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Uc.b_2 factory = f3.a_2.a(current, composerInternal);
                composerInternal.e(1729797275);
                // Owners that are not androidx.lifecycle.f_2 get the fixed n3.a_2.a_3.b extras.
                n3.a_2 extras = current instanceof androidx.lifecycle.f_2
                        ? ((androidx.lifecycle.f_2) current).getDefaultViewModelCreationExtras() : n3.a_2.a_3.b;
                l3.D_2 model = o3.b_2.b(ChatActivityViewModel.class, current, factory, extras, composerInternal, 0);
                // Each U(false) closes one of the two groups opened with e() above. Keep them
                // paired.
                composerInternal.U(false);
                composerInternal.U(false);
                vm = (ChatActivityViewModel) model;
            }
            composerInternal.V();

            t3.H_2 navController = Ak.c_2.j(new t3.O_2[0], composerInternal);
            T0.s0_2 mutableState = m3.b_2.c(vm.channelCid, composerInternal);
            T0.s0_2 mutableState2 = m3.b_2.c(vm.lastMessage, composerInternal);
            T0.s0_2 mutableState3 = m3.b_2.c(vm.pendingChannel, composerInternal);
            T0.s0_2 mutableState4 = m3.b_2.c(vm.pendingUser, composerInternal);
            w3.e_2 typingUsersItems = w3.h_2.a(vm.typingUsers, composerInternal);
            w3.e_2 connectionStatusItems = w3.h_2.a(vm.connectionStatus, composerInternal);
            T0.s0_2 mutableState5 = m3.b_2.c(vm.chatUsers, composerInternal);

            // The coroutine scope is created only when the slot holds the empty marker, so the
            // same scope persists across recompositions.
            Object scopeHolder = composerInternal.f();
            Object empty = Composer.a_2.a;
            uk.f_2 coroutineScope = ((T0.F_2) (scopeHolder == empty
                    ? C0.q0_2.b(T0.V_2.g(composerInternal), composerInternal) : scopeHolder)).f;
            Context context = (Context) composerInternal.K(AndroidCompositionLocals_androidKt.b_6);
            boolean isExpanded = S0.d_2.a(((S0.c_2) composerInternal.K(WindowSizeKt.LocalWindowSizeClass)).a, 2);

            // Each I(...)/U(false) pair brackets one remembered value. The value is created only
            // on an empty slot, so later recompositions reuse it.
            composerInternal.I(1603090754);
            Object function1Var = composerInternal.f();
            if (function1Var == empty) {
                function1Var = new SelectionKeyMapper();
                composerInternal.A(function1Var);
            }
            Function1 keyMapper = (Function1) function1Var;
            composerInternal.U(false);

            T0.s0_2 channelStates = m3.b_2.a(vm.channelState, keyMapper, composerInternal);
            T0.s0_2 mutableStateC = m3.b_2.c(vm.channelUiState, composerInternal);
            Object[] objectArr = new Object[0];
            composerInternal.I(1603095848);
            Object selectionInit = composerInternal.f();
            if (selectionInit == empty) {
                selectionInit = new NullableSupplier(1);
                composerInternal.A(selectionInit);
            }
            Function0 selectionFactory = (Function0) selectionInit;
            composerInternal.U(false);
            // Selection state starts from NullableSupplier(1). The empty key array means it is
            // never reset by keys.
            T0.s0_2 mutableState10 = (T0.s0_2) Cd.i_2.d(objectArr, null, null, selectionFactory, composerInternal, 3072, 6);
            P0.u0_2 scaffoldState = P0.t0_2.d(c5_2.a(composerInternal), composerInternal, 2);

            Object[] objectArr2 = new Object[0];
            composerInternal.I(1603102185);
            Object flagInit = composerInternal.f();
            if (flagInit == empty) {
                flagInit = new FalseValueProvider(0);
                composerInternal.A(flagInit);
            }
            Function0 flagFactory = (Function0) flagInit;
            composerInternal.U(false);
            // The flag state starts from FalseValueProvider(0), with no keys either.
            T0.s0_2 mutableState11 = (T0.s0_2) Cd.i_2.d(objectArr2, null, null, flagFactory, composerInternal, 3072, 6);
            T0.s0_2 mutableState9 = m3.b_2.c(vm.adjustedLocalImageUri, composerInternal);

            // The handler is rebuilt on every recomposition, not remembered. Its callers must not
            // rely on its identity.
            ChannelActionHandler channelActionHandler = new ChannelActionHandler(coroutineScope, vm, typingUsersItems, connectionStatusItems, scaffoldState, context, navController, mutableStateC, mutableState10, mutableState);

            User value3 = (User) mutableStateC.getValue();
            composerInternal.I(1603216186);
            // The clear-image effect is recreated when the user state, the adjusted image state or
            // vm changes. It is restarted when the user value changes.
            boolean changed = composerInternal.H(mutableStateC) | composerInternal.H(mutableState9) | composerInternal.k(vm);
            Object clearEffect = composerInternal.f();
            if (changed || clearEffect == empty) {
                clearEffect = new ClearAdjustedImageCoroutine(vm, mutableStateC, mutableState9, null);
                composerInternal.A(clearEffect);
            }
            Function2 clearBlock = (Function2) clearEffect;
            composerInternal.U(false);
            T0.V_2.d(composerInternal, clearBlock, value3);

            // viewModelUsed is assigned inside the argument list, before the restart scope reads
            // it.
            P0.t0_2.a(
                    b1.b_2.c(88769731, new ChatBottomSheetContent(vm, mutableState11, mutableState10, mutableState4, mutableStateC, channelActionHandler), composerInternal),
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
                    b1.b_2.c(793059353, new ChannelListContent(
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
                    ), composerInternal),
                    composerInternal,
                    3078,
                    1572870,
                    64498
            );
            ChannelSelection value6 = (ChannelSelection) mutableState10.getValue();
            composerInternal.I(1603501283);
            // The load effect is recreated when the selection or scaffold state object changes. It
            // is restarted when the selected value changes.
            boolean selected = composerInternal.H(mutableState10) | composerInternal.H(scaffoldState);
            Object function1Var5 = composerInternal.f();
            if (selected || function1Var5 == empty) {
                function1Var5 = new ChatLoadEffect(scaffoldState, mutableState10, null);
                composerInternal.A(function1Var5);
            }
            Function2 loadBlock = (Function2) function1Var5;
            composerInternal.U(false);
            T0.V_2.d(composerInternal, loadBlock, value6);
        }
        // The restart captures the resolved view model and the original i, so a restart reuses
        // that view model and does not fetch a new one.
        T0.J0_2 scope = composerInternal.W();
        if (scope != null) {
            scope.d = new ChatScreenRestart(viewModelUsed, onNavigateBackToTasks, i);
        }
    }
}
