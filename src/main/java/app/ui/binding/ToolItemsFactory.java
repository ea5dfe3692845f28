package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Tasks;
import function.Task;
import measure.MeasureCountTool;
import measure.MeasureCountToolDao;
import measure.MeasureCountToolStore;
import presets.DefaultTools;
import presets.ToolConverter;
import source.TaskSource;
import toolbar.ToolEntry;
import tools.ToolItem;
import util.Utils;

/**
 * One class serving three roles. Which role works depends on the constructor used, because each
 * role casts the two fields to different types.
 */
public final class ToolItemsFactory
        implements androidx.viewbinding.ViewBinding, TaskSource, Task {
    public final Object tabHostFragment;
    public final Object payload;

    /**
     * The first argument is stored in tabHostFragment and the second in payload.
     */
    public ToolItemsFactory(Object payload, Object tabHostFragment)
    {
        this.payload = tabHostFragment;
        this.tabHostFragment = payload;
    }

    public ToolItemsFactory(LinearLayout layout, ImageView imageView) {
        this.payload = layout;
        this.tabHostFragment = imageView;
    }

    @Override
    public Object apply(Object value) {
        Boolean flag = (Boolean) value;
        Utils.prepare();
        PdfViewCtrlTabHostFragment2 fragment = (PdfViewCtrlTabHostFragment2) this.tabHostFragment;
        boolean enabled = fragment.X1;
        androidx.fragment.app.t_2 activity = (androidx.fragment.app.t_2) this.payload;
        List items;
        // With X1 off, the list holds only the default tool entry.
        if (!enabled) {
            items = new ArrayList();
            items.add(new ToolEntry(DefaultTools.DEFAULT));
            fragment.d2(activity, items);
        } else if (fragment.u0 != null && flag) {
            List savedItems = fragment.u0.P1;
            items = new ArrayList();
            for (ToolItem item : (List<ToolItem>) savedItems) {
                if (fragment.u0.i2) {
                    // Throws if u1 is null, before any item is converted.
                    fragment.u1.getClass();
                    item = ToolConverter.convert(activity, item);
                }
                items.add(new ToolEntry(item));
            }
            fragment.c2(items);
            fragment.d2(activity, items);
        } else {
            items = new ArrayList();
            boolean compact = fragment.m2();
            // The order of these keys is the order of the resulting list.
            items.add(fragment.X1(activity, "SoldeBex_View", compact));
            items.add(fragment.X1(activity, "SoldeBex_Annotate", compact));
            items.add(fragment.X1(activity, "SoldeBex_Draw", compact));
            items.add(fragment.X1(activity, "SoldeBex_Fill_and_Sign", compact));
            items.add(fragment.X1(activity, "SoldeBex_Prepare_Form", compact));
            items.add(fragment.X1(activity, "SoldeBex_Insert", compact));
            items.add(fragment.X1(activity, "SoldeBex_Measure", compact));
            items.add(fragment.X1(activity, "SoldeBex_Pens", compact));
            items.add(fragment.X1(activity, "SoldeBex_Redact", compact));
            items.add(fragment.X1(activity, "SoldeBex_Favorite", compact));
            fragment.c2(items);
            fragment.d2(activity, items);
        }

        return items;
    }

    @Override
    public void subscribe(Tasks.Emitter emitter) {
        MeasureCountToolDao dao = ((MeasureCountToolStore) tabHostFragment).measureCountToolDao;
        // A missing DAO is reported through the emitter instead of being thrown.
        if (dao != null) {
            dao.save((MeasureCountTool) payload);
        } else {
            emitter.fail(new Exception("mMeasureCountToolDao cannot be null"));
        }
    }

    @Override
    public View getRoot() {
        // Only valid after the LinearLayout constructor; otherwise the cast fails.
        return (LinearLayout)this.payload;
    }
}
