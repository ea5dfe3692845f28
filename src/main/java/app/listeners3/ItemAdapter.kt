/*
 * Feeds an Android list with Employee rows. Each row shows a fixed user icon, the employee's code
 * as its title and the employee's description below it. getCount reports 0 while items is null,
 * but getItem, getItemId and getView dereference items with !! and need it set first.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.model3.Employee
import com.solbetor.hcssmobile.R

class ItemAdapter(val context: Context) : BaseAdapter() {
    var items: List<Employee>? = null

    override fun getCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun getItem(index: Int): Any? {
        return items!!.get(index)
    }

    override fun getItemId(index: Int): Long {
        // The row id is the employee's own id, and a null id throws here.
        return items!!.get(index).id!!
    }

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View? {
        var view = view
        if (view == null) {
            val inflater = LayoutInflater.from(this.context)
            // A recycled row is reused as it is. Only a null view inflates item_reason, which
            // takes viewGroup's layout params but is not added to it.
            view = inflater.inflate(R.layout.item_reason, viewGroup, false)
        }

        val imageView = view!!.findViewById<View?>(R.id.image) as ImageView
        imageView.setImageResource(R.drawable.ic_user)
        val textView = view.findViewById<View?>(R.id.title) as TextView
        textView.text = items!!.get(index).code
        val captionView = view.findViewById<View?>(R.id.description) as TextView
        captionView.text = items!!.get(index).description
        return view
    }
}
