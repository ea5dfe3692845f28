/*
 * Keeps the annotation toolbar's shared state in three observable holders: the current builder
 * state, the set of hidden button types and the set of disabled tool modes. setButtonVisible edits
 * the hidden set in place and then notifies that holder's listeners.
 */
package app.preset.ui;

import android.app.Application;

import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.HashSet;
import java.util.Set;

import app.observable.ListenerRegistry;
import app.observable.ObservedHolder;
import items.PresetBuilder;

public class AnnotationToolbarViewModel extends l3.a_2 {
    public final ObservedHolder<ToolbarBuilderState> selection = new ObservedHolder<>();
    public final ObservedHolder<HiddenButtons> hiddenButtons = new ObservedHolder<>(new HiddenButtons());
    public final ObservedHolder<ToolModeState> toolModes = new ObservedHolder<>(new ToolModeState());

    public AnnotationToolbarViewModel(Application application) {
        super(application);
    }

    /**
     * Does nothing when the holder has no value. Hiding a type that is already hidden, or showing
     * one that is already visible, leaves the set unchanged, but listeners are still notified.
     */
    public final void setButtonVisible(ToolbarButtonType type, boolean visible) {
        HiddenButtons hiddenButtons = this.hiddenButtons.getValue();
        if (hiddenButtons == null) {
            return;
        }

        Set<ToolbarButtonType> hiddenTypes = hiddenButtons.hiddenTypes;
        if (visible) {
            hiddenTypes.remove(type);
        } else {
            hiddenTypes.add(type);
        }

        hiddenButtons.notifyListeners();
    }

    public static final class HiddenButtons extends ListenerRegistry {
        public final HashSet<ToolbarButtonType> hiddenTypes = new HashSet<>();
    }

    public static final class ToolbarBuilderState extends ListenerRegistry {
        public PresetBuilder builder;

        /**
         * This constructor always throws, so instances must come from the int constructor. That
         * constructor ignores its argument and leaves builder null until someone assigns it.
         */
        public ToolbarBuilderState() {
            throw new RuntimeException("Should not be called without builder");
        }

        public ToolbarBuilderState(int i) {
        }
    }

    public static final class ToolModeState extends ListenerRegistry {
        /**
         * ToolbarStateObserver passes these modes to PresetBuilder.applyToolModes each time the
         * toolbar is rebuilt.
         */
        public Set<ToolManager.ToolMode> disabledToolModes = new HashSet<>();
    }
}
