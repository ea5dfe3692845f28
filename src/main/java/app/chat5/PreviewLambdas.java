/*
 * Keeps content lambdas driven by a composer. Three nested singletons each take a composer and
 * change flags, skip when the flags and composer allow, and otherwise call another function with
 * fixed text or sample data. The static initializer wraps two of them in b1.a_2 objects with their
 * own int keys and stores them in headerLambda and itemLambda.
 */
package app.chat5;

import T0.k_2$a_2$a;

import io.getstream.chat.android.models.User;

import java.util.Arrays;
import java.util.Set;

public final class PreviewLambdas {
    public static final b1.a_2 headerLambda;
    public static final b1.a_2 itemLambda;

    public static final class ErrorTextLambda implements Xi.p_2 {
        public static final ErrorTextLambda INSTANCE = new ErrorTextLambda();

        public ErrorTextLambda() {
        }

        @Override
        public final Object invoke(Object o, Object i) {
            T0.k_2 composer = (T0.k_2) o;
            // Flags whose low two bits are 2, such as 2 or 6, together with a true composer.s(),
            // run only composer.v().
            if ((((Number) i).intValue() & 3) == 2 && composer.s()) {
                composer.v();
            } else {
                // H0.j3_2.b gets the text that H0.k1_2.f returns for its fixed id, plus a() of the
                // ab.b_2 read through composer.K(ab.d_2.a). Most other arguments are null, 0 or
                // false.
                H0.j3_2.b(H0.k1_2.f(composer, 2132017994),
                        null, ((ab.b_2) composer.K(ab.d_2.a)).a(),
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066);
            }
            return Ki.H_2.a;
        }

    }

    public static final class NameValueLambda implements Xi.p_2 {
        public static final NameValueLambda INSTANCE = new NameValueLambda();

        public NameValueLambda() {
        }
        @Override
        public final Object invoke(Object o, Object i) {
            T0.k_2 composer = (T0.k_2) o;
            if ((((Number) i).intValue() & 3) == 2 && composer.s()) {
                composer.v();
            } else {
                // Builds three Ki.p_2 pairs, each a string with an m1.v_2. The looked-up text and
                // ":" share the o field of the P0.j1_2 from composer.K, while "*" gets c() of
                // ab.b_2. Arrays.copyOf with length 3 keeps all three.
                Za.i1_2.a(Arrays.copyOf(new Ki.p_2[]{new Ki.p_2<>(H0.k1_2.f(composer, 2132018668),
                        new m1.v_2(((P0.j1_2) composer.K(P0.k1_2.a_6)).o)), new Ki.p_2<>("*",
                        new m1.v_2(((ab.b_2) composer.K(ab.d_2.a)).c())), new Ki.p_2<>(":",
                        new m1.v_2(((P0.j1_2) composer.K(P0.k1_2.a_6)).o))}, 3),
                        androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.d_2.a_2.a, 12, 0.0F, 0.0F, 0.0F, 14), composer, 48);
            }
            return Ki.H_2.a;
        }
    }
    static {
        headerLambda = new b1.a_2(false, -1797375332, ErrorTextLambda.INSTANCE);
        itemLambda = new b1.a_2(false, 346108829, NameValueLambda.INSTANCE);
        new b1.a_2(false, 1069185445, ChatMembersLambda.INSTANCE);
    }

    public static final class ChatMembersLambda implements Xi.p_2 {
        public static final ChatMembersLambda INSTANCE = new ChatMembersLambda();

        public ChatMembersLambda() {
        }
        @Override
        public final Object invoke(Object o, Object i) {
            T0.k_2 composer = (T0.k_2) o;
            if ((((Number) i).intValue() & 3) == 2 && composer.s()) {
                composer.v();
            } else {
                // All five callbacks are created and stored only when their slot holds the empty
                // marker. None is checked with composer.k, so each is built once.
                composer.I(-512353650);
                Object obj2 = composer.f();
                k_2$a_2$a empty = T0.k_2.a_2.a;
                if (obj2 == empty) {
                    obj2 = new NoOpAction();
                    composer.A(obj2);
                }
                Xi.a_2 function0 = (Xi.a_2) obj2;
                composer.z();
                Set<User> set = ChatMembersScreen.previewUsers;
                // The second set is Li.v_2.S applied to previewUsers and 0, then passed through
                // Ak.c_2.l.
                Set emptySets = Ak.c_2.l(Li.v_2.S((Iterable) set, 0));
                ChannelKind immediate = ChannelKind.Direct;
                composer.I(-512346386);
                Object obj3 = composer.f();
                if (obj3 == empty) {
                    obj3 = new DismissPreviewAction();
                    composer.A(obj3);
                }
                Xi.l_2 onDismiss = (Xi.l_2) obj3;
                // The value from F0.f_2.d is tested against the empty marker, just as composer.f
                // results are above.
                Object obj4 = F0.f_2.d(composer, -512345138);
                if (obj4 == empty) {
                    obj4 = new ShowProfilePreviewAction();
                    composer.A(obj4);
                }
                Xi.l_2 onShowProfile = (Xi.l_2) obj4;
                Object obj5 = F0.f_2.d(composer, -512343890);
                if (obj5 == empty) {
                    obj5 = new StringLogAction();
                    composer.A(obj5);
                }
                Xi.l_2 onFindUsers = (Xi.l_2) obj5;
                Object obj6 = F0.f_2.d(composer, -512342610);
                if (obj6 == empty) {
                    obj6 = new ContinueChatPreviewAction();
                    composer.A(obj6);
                }
                Xi.l_2 onContinueChat = (Xi.l_2) obj6;
                composer.z();
                ChatMembersScreen.render(function0, set, emptySets, immediate, onDismiss, onShowProfile, onFindUsers, onContinueChat, false, composer, 115043334);
            }
            return Ki.H_2.a;
        }
    }
}
