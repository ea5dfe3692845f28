/*
 * Final subclass of b_2 whose only member passes the controller to the superclass constructor.
 */
package app.ui.click;

public final class DatePickerMonthAdapter extends com.wdullaer.materialdatetimepicker.date.b_2 {
    public DatePickerMonthAdapter(com.wdullaer.materialdatetimepicker.date.a_2 controller) {
        super(controller);
    }
}
