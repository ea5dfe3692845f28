package com.solbetor.hcssmobile.incidents.detail

import app.ui3.ActionButton
import ui.ActionLambda
import ui.CompactActionButton
import java.util.Locale

class BottomAppBarContent(
    private val onNavigate: (NavigationTarget) -> Unit,
    private val editing: Boolean,
    private val showPhotoLibrary: Boolean,
    private val hasAttachments: Boolean,
) : Function3<v0.a0_2, T0.k_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: v0.a0_2, composer: T0.k_2, p3: Int) {
        if ((p3 and 17) == 16 && composer.s()) {
            composer.v()
        } else {
            composer.I(1028917035)
            val updated = composer.H(onNavigate)
            var value: Any? = composer.f()
            val empty = T0.k_2.a_2.a
            // A new ActionLambda is made only when composer.H(onNavigate) returns true or
            // composer.f() returns the T0.k_2.a_2.a marker. Otherwise the earlier instance is
            // reused, so the button keeps the same callback object across calls.
            if (updated || value === empty) {
                value = ActionLambda(onNavigate, 1)
                composer.A(value)
            }
            val selectNotes = value as () -> Unit
            composer.z()
            val editVector: r1.d_2
            if (editing) {
                // The icon is built only the first time and then kept in K0.o_2.a. Later calls
                // with editing set reuse it instead of rebuilding the path.
                val cached = K0.o_2.a
                if (cached != null) {
                    editVector = cached
                } else {
                    val builder = r1.d_2.a_2("Filled.EditNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val solidColor = m1.Y_2(m1.v_2.b)
                    val pathBuilder = r1.e_2()
                    pathBuilder.h(3.0f, 10.0f); pathBuilder.e(11.0f); pathBuilder.m(2.0f); pathBuilder.d(3.0f); pathBuilder.l(10.0f); pathBuilder.a()
                    pathBuilder.h(3.0f, 8.0f); pathBuilder.e(11.0f); pathBuilder.l(6.0f); pathBuilder.d(3.0f); pathBuilder.l(8.0f); pathBuilder.a()
                    pathBuilder.h(3.0f, 16.0f); pathBuilder.e(7.0f); pathBuilder.m(-2.0f); pathBuilder.d(3.0f); pathBuilder.l(16.0f); pathBuilder.a()
                    pathBuilder.h(18.01f, 12.87f); pathBuilder.g(0.71f, -0.71f); pathBuilder.c(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f); pathBuilder.g(0.71f, 0.71f); pathBuilder.c(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f); pathBuilder.g(-0.71f, 0.71f); pathBuilder.f(18.01f, 12.87f); pathBuilder.a()
                    pathBuilder.h(17.3f, 13.58f); pathBuilder.g(-5.3f, 5.3f); pathBuilder.l(21.0f); pathBuilder.e(2.12f); pathBuilder.g(5.3f, -5.3f); pathBuilder.f(17.3f, 13.58f); pathBuilder.a()
                    r1.d_2.a_2.a(builder, pathBuilder.a, solidColor)
                    editVector = builder.b()
                    K0.o_2.a = editVector
                }
            } else {
                // When not editing, K0.b_2.a() supplies the icon, and the cached one is left
                // untouched for later use.
                editVector = K0.b_2.a()
            }
            // The label resource follows the same editing flag, so the icon and the text always
            // switch together.
            ActionButton(selectNotes, editVector,
                if (editing) C5.p_2.b(composer, 1028924119, 2132017953, composer)
                else C5.p_2.b(composer, 1028926998, 2132017249, composer),
                null, 0L, 0.0f, composer, 0, 56)

            composer.I(1028930860)
            val updated2 = composer.H(onNavigate)
            var value2: Any? = composer.f()
            // This uses the same reuse rule as the first button and is also keyed on onNavigate.
            if (updated2 || value2 === empty) {
                value2 = DetailActionLambda(onNavigate, 1)
                composer.A(value2)
            }
            val photoLibrary = value2 as () -> Unit
            composer.z()
            val photoLibraryVector: r1.d_2
            if (showPhotoLibrary) {
                // This icon is cached in L0.l_2.a after the first build, so the path is built once
                // at most.
                val cached = L0.l_2.a
                if (cached != null) {
                    photoLibraryVector = cached
                } else {
                    val builder = r1.d_2.a_2("Outlined.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val solidColor = m1.Y_2(m1.v_2.b)
                    val pathBuilder = r1.e_2()
                    pathBuilder.h(20.0f, 4.0f); pathBuilder.m(12.0f); pathBuilder.f(8.0f, 16.0f); pathBuilder.f(8.0f, 4.0f); pathBuilder.e(12.0f)
                    pathBuilder.i(0.0f, -2.0f); pathBuilder.f(8.0f, 2.0f); pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f); pathBuilder.m(12.0f); pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f); pathBuilder.e(12.0f); pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f); pathBuilder.f(22.0f, 4.0f); pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f); pathBuilder.a()
                    pathBuilder.h(11.5f, 11.67f); pathBuilder.g(1.69f, 2.26f); pathBuilder.g(2.48f, -3.1f); pathBuilder.f(19.0f, 15.0f); pathBuilder.f(9.0f, 15.0f); pathBuilder.a()
                    pathBuilder.h(2.0f, 6.0f); pathBuilder.m(14.0f); pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f); pathBuilder.e(14.0f); pathBuilder.m(-2.0f); pathBuilder.f(4.0f, 20.0f); pathBuilder.f(4.0f, 6.0f); pathBuilder.f(2.0f, 6.0f); pathBuilder.a()
                    r1.d_2.a_2.a(builder, pathBuilder.a, solidColor)
                    photoLibraryVector = builder.b()
                    L0.l_2.a = photoLibraryVector
                }
            } else {
                photoLibraryVector = K0.b_2.a()
            }
            val photoLabel: String
            if (showPhotoLibrary) {
                photoLabel = C5.p_2.b(composer, 1028938200, 2132020180, composer)
            } else {
                composer.I(1028942802)
                val res = H0.k1_2.f(composer, 2132017254)
                val locale = Locale.ROOT
                // Locale.ROOT keeps the casing the same on every device language, for example with
                // Turkish "i". "ADD PHOTO" becomes "Add photo", because only the first character
                // is raised.
                photoLabel = res.lowercase(locale).replaceFirstChar { c -> c.uppercase(locale) }
                composer.z()
            }
            CompactActionButton(photoLibrary, photoLibraryVector, photoLabel, null, 0L, 4, composer, 196608, 24)

            composer.I(1028947953)
            val updated3 = composer.H(onNavigate)
            var value3: Any? = composer.f()
            // This uses the same reuse rule again, so AttachActionLambda is rebuilt only when
            // onNavigate changes.
            if (updated3 || value3 === empty) {
                value3 = AttachActionLambda(onNavigate)
                composer.A(value3)
            }
            val attachFile = value3 as () -> Unit
            composer.z()
            val attachFileVector: r1.d_2
            if (hasAttachments) {
                // This icon is cached in L0.a_2.a after the first build.
                val cached = L0.a_2.a
                if (cached != null) {
                    attachFileVector = cached
                } else {
                    val builder = r1.d_2.a_2("Outlined.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val solidColor = m1.Y_2(m1.v_2.b)
                    val pathBuilder = r1.e_2()
                    pathBuilder.h(16.5f, 6.0f); pathBuilder.m(11.5f); pathBuilder.c(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f); pathBuilder.k(-4.0f, -1.79f, -4.0f, -4.0f); pathBuilder.l(5.0f); pathBuilder.c(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f); pathBuilder.k(2.5f, 1.12f, 2.5f, 2.5f); pathBuilder.m(10.5f); pathBuilder.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f); pathBuilder.k(-1.0f, -0.45f, -1.0f, -1.0f); pathBuilder.l(6.0f); pathBuilder.d(10.0f); pathBuilder.m(9.5f); pathBuilder.c(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f); pathBuilder.k(2.5f, -1.12f, 2.5f, -2.5f); pathBuilder.l(5.0f); pathBuilder.c(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f); pathBuilder.j(7.0f, 2.79f, 7.0f, 5.0f); pathBuilder.m(12.5f); pathBuilder.c(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f); pathBuilder.k(5.5f, -2.46f, 5.5f, -5.5f); pathBuilder.l(6.0f); pathBuilder.e(-1.5f); pathBuilder.a()
                    r1.d_2.a_2.a(builder, pathBuilder.a, solidColor)
                    attachFileVector = builder.b()
                    L0.a_2.a = attachFileVector
                }
            } else {
                attachFileVector = K0.b_2.a()
            }
            ActionButton(attachFile, attachFileVector,
                if (hasAttachments) C5.p_2.b(composer, 1028955709, 2132020175, composer)
                else C5.p_2.b(composer, 1028958780, 2132017232, composer),
                null, 0L, 0.0f, composer, 0, 56)
        }
    }
}
