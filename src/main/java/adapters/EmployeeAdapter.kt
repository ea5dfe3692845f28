package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model3.Employee

/**
 * The employees chosen on the near-miss form, one text row each: the employee's code and
 * description, as the employee picker shows them.
 */
class EmployeeAdapter(
    context: Context,
    private val resource: Int,
    employees: ArrayList<Employee>
) : ArrayAdapter<Employee>(context, resource, employees) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)) as TextView
        val employee = getItem(position)!!
        view.text = "${employee.code} ${employee.description}"
        return view
    }
}
