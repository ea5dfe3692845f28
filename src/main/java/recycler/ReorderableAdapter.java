package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the rows of another adapter in the order of positions (display position -> row position
 * of the wrapped adapter). The order starts as the wrapped adapter's and is reset whenever its
 * data changes.
 */
public class ReorderableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
    public final ArrayList<Integer> positions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ReorderableAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> wrapped) {
        this.wrapped = (RecyclerView.Adapter<RecyclerView.ViewHolder>) wrapped;
        setHasStableIds(true);
        resetPositions();
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                resetPositions();
                notifyDataSetChanged();
            }
        });
    }

    public void resetPositions() {
        positions.clear();
        for (int i = 0; i < wrapped.getItemCount(); i++) {
            positions.add(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, positions.get(position));
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(positions.get(position));
    }
}
