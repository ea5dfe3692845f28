/*
 * Hosts a PDF viewer tab that has two document sliders and uses `o2` to pick which one is active
 * for the current layout. The active slider is shown or hidden in response to pinch scaling,
 * scrolling, reflow and the current tool. `l3` remembers whether the slider was visible when it
 * was hidden, so that `onScaleEnd` or `z1` can show it again. `g1` installs the ToolManager
 * listeners. These send stamp-preset saves and preset updates to a `PresetConfig` view model
 * scoped to the parent fragment, and pass snackbar requests on to `n3`. A window-insets listener
 * sets side padding and drops it on the side named by `o3`.
 */
package com.soldebex.pdf.controls

import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.ViewModelProvider
import animations.SliderAnimationListener
import com.soldebex.pdf.PDFViewCtrl
import com.soldebex.pdf.tools.Pan
import com.soldebex.pdf.tools.R
import com.soldebex.pdf.tools.ToolManager
import com.soldebex.pdf.widget.seekbar.DocumentSlider
import java.io.File
import listeners.AnnotStyleListener
import presets.PresetUpdate
import presets.ValueDTO
import utils.AppFiles
import utils.ChannelsSelectionHolder
import app.annot.FileUtils
import app.viewer.PresetManager
import dalvalio.presets.PresetConfig

/**
 * Acts as the tracking listener for both sliders; `f1` registers it on each one.
 */
open class PdfViewCtrlTabFragment2 : PdfViewCtrlTabBaseFragment(), DocumentSlider.d_2 {

    @JvmField
    var j3: DocumentSlider? = null
    @JvmField
    var k3: DocumentSlider? = null
    /**
     * True when the active slider was visible at the moment it was hidden. `onScaleEnd` and `z1`
     * read it, reset it, and show the slider again only once.
     */
    @JvmField
    var l3: Boolean = false
    @JvmField
    var m3: PdfViewCtrlTabHostFragment2? = null
    @JvmField
    var n3: PdfViewCtrlTabHostFragment2? = null
    @JvmField
    var o3: PdfViewCtrlTabHostFragment2? = null

    // Slider matching the current layout of the viewer
    fun o2(): DocumentSlider? {
        // A tablet or phone layout selects `k3`, the `thumbseekbar_vert` view; any other layout
        // gets `j3`. The result is null until `f1` has bound the views.
        val context = v1
        return if (ChannelsSelectionHolder.isTabletLayout(context) || ChannelsSelectionHolder.isPhoneLayout(context)) {
            k3
        } else j3
    }

    override fun A1() {
        if (o2() != null) {
            // Records visibility first so that `z1` can restore it. Both sliders then receive
            // `c(false)`, so `f1` must already have bound them or the `!!` throws.
            l3 = o2()!!.visibility == View.VISIBLE
        }
        j3!!.c(false)
        k3!!.c(false)
    }

    override fun B0(): Array<View?> {
        // Entries may be null if the sliders have not been bound yet.
        return arrayOf(j3, k3, y0, A0, B0)
    }

    public override fun M0(keyCode: Int, event: KeyEvent): Boolean {
        val activity = activity
        return super.M0(keyCode, event)
    }

    override fun P1() {
        val root = A
        // Pads the view with the left and right system-window insets but zeroes one side when `o3`
        // reports START or END; under RTL the zeroed side is swapped. Example in LTR: insets of
        // left 48 and right 24 with `o3` at START give `setPaddingRelative(0, top, 24, bottom)`.
        // The insets are returned unconsumed.
        root.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                var extraLeftPadding = insets.systemWindowInsetLeft
                var extraRightPadding = insets.systemWindowInsetRight
                if (o3 != null) {
                    if (o3!!.U1() == PdfViewCtrlTabHostFragment2.o_2.START) {
                        if (FileUtils.isRtl(v.context)) {
                            extraRightPadding = 0
                        } else {
                            extraLeftPadding = 0
                        }
                    } else if (o3!!.U1() == PdfViewCtrlTabHostFragment2.o_2.END) {
                        if (FileUtils.isRtl(v.context)) {
                            extraLeftPadding = 0
                        } else {
                            extraRightPadding = 0
                        }
                    }
                }
                v.setPaddingRelative(
                    extraLeftPadding,
                    v.paddingTop,
                    extraRightPadding,
                    v.paddingBottom
                )
                return insets
            }
        })
    }

    override fun R1(isReflowMode: Boolean) {
        super.R1(isReflowMode)
        // The reflow mode is forwarded only to the active slider.
        if (o2() != null) {
            o2()!!.setReflowMode(isReflowMode)
        }
    }

    override fun T1(enable: Boolean, force: Boolean) {
        val activity = activity ?: return

        if (o2() == null) {
            return
        }

        // This stays false when there is no parent fragment or no preset group. When it is true,
        // `enable` does nothing at all.
        var showPresetButton = false
        val host = parentFragment
        if (host != null) {
            val presetConfig = ViewModelProvider(host)[PresetConfig::class]
            val presetGroup = presetConfig.group
            if (presetGroup != null) {
                showPresetButton = presetGroup.hasPresets
            }
        }
        if (enable) {
            if (!showPresetButton) {
                // The slider is shown only when `N0` is null or reports that it is closing.
                if (N0 == null || N0!!.isClosing) {
                    val eventHandler = o2()!!
                    eventHandler.d()
                    eventHandler.e()

                    // With `force`, the change runs through `DocumentSlider.b` with an animation
                    // listener. Without it, visibility is set directly, and `A` is shown only when
                    // `f0` is set.
                    if (force) {
                        eventHandler.a(true)
                        if (eventHandler.A != null) {
                            DocumentSlider.b(eventHandler.A, true, SliderAnimationListener(eventHandler, true))
                        }
                    } else {
                        eventHandler.visibility = View.VISIBLE
                        if (eventHandler.z0 != null) {
                            eventHandler.z0!!.visibility = View.VISIBLE
                        }
                        if (eventHandler.A != null && eventHandler.f0) {
                            eventHandler.A!!.visibility = View.VISIBLE
                        }
                    }
                }
                if (A0 != null && !Q0.isEmpty()) {
                    Y1()
                }
                if (B0 != null && !R0.isEmpty()) {
                    Z1()
                }
                if (w0 != null) {
                    // With no `N0`, `g0` receives true.
                    g0(N0?.isLocked ?: true)
                }
            }
        } else {
            // Hiding runs whether or not presets exist.
            o2()!!.c(force)
            if (w0 != null) {
                g0(false)
            }
            R0()
        }
    }

    override fun U0(): Boolean {
        return false
    }

    override fun b2() {
        o2()!!.d()
    }

    override fun c0(newDocSliderPage: Int, oldDocSliderPage: Int, slidingState: PDFViewCtrl.q_2) {
        val activity = activity ?: return

        val context = v1 ?: return
        // Returns before the base handling when `w0` is set on the active slider; it also returns
        // when there is no activity or `v1` is null.
        if (o2()?.w0 == true) {
            return
        }
        super.c0(newDocSliderPage, oldDocSliderPage, slidingState)
    }

    override fun c2(reversed: Boolean) {
        // Only `j3` is reversed; `k3` keeps its direction.
        if (j3 != null) {
            j3!!.setReversed(reversed)
        }
    }

    override fun d2(visibility: Int) {
        if (o2() != null) {
            o2()!!.visibility = visibility
        }
    }

    override fun e2(scrollY: Int) {
        if (o2() != null) {
            // The slider call runs only while the current tool is a `Pan` and `m2` is false.
            if (w1.getTool() is Pan && !m2) {
                o2()!!.e()
            }
        }
    }

    override fun f1() {
        super.f1()
        // Both sliders are bound by id here, and every method that uses `j3!!` or `k3!!` needs
        // this to have run first. If the root is null, the method returns and leaves them null.
        val root = A ?: return

        j3 = root.findViewById(R.id.thumbseekbar)
        j3!!.setPdfViewCtrl(v1)
        j3!!.setOnDocumentSliderTrackingListener(this)

        k3 = A.findViewById(R.id.thumbseekbar_vert)
        k3!!.setPdfViewCtrl(v1)
        k3!!.setOnDocumentSliderTrackingListener(this)
    }

    override fun g1() {
        super.g1()
        // A stamp preset save goes to the parent-scoped `PresetConfig`; without a parent fragment
        // it is dropped.
        w1.setStampDialogListener(object : ToolManager.StampDialogListener {
            override fun onSaveStampPreset(index: Int, presetName: String) {
                val host = parentFragment
                if (host != null) {
                    val presetConfig = ViewModelProvider(host)[PresetConfig::class]
                    presetConfig.savePreset(index, presetName)
                }
            }
        })
        w1.setPresetsListener(object : ToolManager.PresetsListener {
            // Takes the selected item and its index from `itemAndIndex`, which must hold a
            // `ValueDTO` and an Int or the casts throw. It then scans that item's presets for
            // those whose `z` equals `itemId`. Only item id 1002 acts further, and only when the
            // preset's file path `F` is non-empty but the file is missing.
            override fun onUpdatePresets(itemId: Int) {
                val host = parentFragment
                if (host != null) {
                    val presetConfig = ViewModelProvider(host)[PresetConfig::class]
                    val context = host.context
                    val presetGroup = presetConfig.group
                    var item: Pair<*, *>? = null
                    if (presetGroup != null) {
                        item = presetGroup.itemAndIndex
                    }
                    if (item != null) {
                        val value = item.first as ValueDTO
                        val presets = value.presets
                        if (presets != null) {
                            val presetIterator = presets.iterator()
                            while (presetIterator.hasNext()) {
                                // Null preset entries are skipped. The loop does not break, so
                                // each matching preset is handled.
                                val preset = presetIterator.next() ?: continue
                                if (preset.z == itemId) {
                                    val index = item.second as Int
                                    // `presetGroup` is non-null here because `item` is only
                                    // assigned from it.
                                    val name = presetGroup!!.item.name
                                    if (itemId == 1002) {
                                        val filePath = preset.F
                                        if (!FileUtils.isNullOrEmpty(filePath)) {
                                            val file = File(filePath)
                                            if (!file.exists()) {
                                                // When files exist, the preset is rebuilt through
                                                // `PresetManager` and stored with the first file's
                                                // path. Otherwise a `PresetUpdate` is posted to
                                                // `updates`.
                                                val files = AppFiles.getFiles(context)
                                                if (files != null && files.size > 0) {
                                                    val path = files[0].absolutePath

                                                    var values = PresetManager.getInstance()
                                                        .createPreset(
                                                            itemId,
                                                            index,
                                                            context,
                                                            name
                                                        )
                                                    presetConfig.updatePreset(
                                                        values, path, name, index
                                                    )
                                                } else {
                                                    val runner = PresetUpdate()
                                                    presetConfig.updates.post(runner)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        w1.setOnStyleChangedListener(object : AnnotStyleListener {

        })
        w1.setSnackbarListener(object : ToolManager.SnackbarListener {
            override fun onShowSnackbar(
                text: CharSequence,
                duration: Int,
                actionText: CharSequence?,
                onClickListener: View.OnClickListener?
            ) {
                // Snackbar requests go to `n3` when it is set; otherwise they are dropped.
                val listener: ToolManager.SnackbarListener? = n3
                if (listener != null) {
                    listener.onShowSnackbar(
                        text,
                        duration,
                        actionText,
                        onClickListener
                    )
                }
            }
        })
    }

    override fun n0() {
        // With `s2` null and `v2_3` null or zero, a preset 1002 is saved under the name from
        // `getPresetName`, and the method returns without calling super. Without a parent
        // fragment, it falls through to `super.n0()`.
        if (s2 == null) {
            val value = v2_3
            if ((value == null || value == 0L) && parentFragment != null) {
                val host = parentFragment!!
                val presetConfig = ViewModelProvider(host)[PresetConfig::class]
                presetConfig.savePreset(1002, ChannelsSelectionHolder.getPresetName(activity, u2, r2))
                return
            }
        }
        super.n0()
    }

    override fun onScaleBegin(scaleFactor: Float, x: Float): Boolean {
        if (o2() != null) {
            // Records whether the slider was visible before hiding it, so that `onScaleEnd` knows
            // whether to show it again.
            l3 = o2()!!.visibility == View.VISIBLE
        }
        T1(false, false)
        T1(false, false)
        return false
    }

    override fun onScaleEnd(scale: Float, x: Float): Boolean {
        // `l3` is cleared before showing, so a later call does not show the slider again unless it
        // was hidden again while visible.
        if (l3) {
            l3 = false
            T1(true, true)
        }
        return false
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        val activity = activity
    }

    override fun v0(): Int {
        // This layout must contain both slider ids that `f1` looks up.
        return R.layout.fragment_tabbed_pdfviewctrl_tab_content_new
    }

    override fun z1() {
        // Undoes `A1` in the same way that `onScaleEnd` undoes `onScaleBegin`.
        if (l3) {
            l3 = false
            T1(true, true)
        }
    }
}
