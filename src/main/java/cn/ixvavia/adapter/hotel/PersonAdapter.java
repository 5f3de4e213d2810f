/*
 * Shows a list of PersonEntity items as checkboxes in a RecyclerView and lets the host find out
 * which one was chosen. Each bind copies the entity's number and checked flag into its checkbox. A
 * tap marks the entity checked and reports the position and entity to the ClickItem set through
 * clickItem(). Because the selection lives on the entities themselves, getSelectedItem reads it
 * back and clearSelect resets it, while addList and clear change the backing list without
 * notifying the view.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.ixvavia.R;
import cn.ixvavia.entity.hotel.PersonEntity;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {

    /**
     * Created empty in the constructor and never replaced, so the list returned by getList is the
     * same instance the adapter binds from.
     */
    private List<PersonEntity> list;
    private Context context;
    /**
     * Optional callback; until clickItem() sets it, a tap only sets the entity's flag.
     */
    private ClickItem clickItem;

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbPeople;

        public ViewHolder(View view) {
            super(view);
            cbPeople = view.findViewById(R.id.cb_people);
        }
    }

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public PersonAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PersonEntity entity = list.get(position);
        holder.cbPeople.setText(entity.getNum());
        // Rebinding the checked state from the entity matters because holders are recycled; a box
        // toggled by touch is brought back in line with its entity on the next bind.
        holder.cbPeople.setChecked(entity.isChecked);

        holder.cbPeople.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only ever sets the flag to true and never clears the other
                        // entities, so unchecking the previous choice is left to the caller, for
                        // example through clearSelect.
                        entity.isChecked = true;
                        if (clickItem != null) {
                            // The position is the one captured at bind time, not looked up when
                            // the tap happens.
                            clickItem.handlerItemClick(position, entity);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<PersonEntity> getList() {
        return list;
    }

    /**
     * Returns the first checked entity in list order, or null when none is checked or the list is
     * empty; if items 1 and 3 are both checked, item 1 is returned.
     */
    public PersonEntity getSelectedItem() {
        for (int i = 0; i < list.size(); i++) {
            if (getList().get(i).isChecked) {
                return getList().get(i);
            }
        }
        return null;
    }

    /**
     * Clears every entity's flag and asks the RecyclerView to rebind, so all checkboxes show
     * unchecked.
     */
    public void clearSelect() {
        for (int i = 0; i < list.size(); i++) {
            getList().get(i).isChecked = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every item without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void clear() {
        getList().clear();
    }

    /**
     * Appends to the existing items and ignores null; like clear, it leaves notifying to the
     * caller.
     */
    public void addList(List<PersonEntity> list) {
        if (list != null)
            this.getList().addAll(list);
    }

    public interface ClickItem {
        void handlerItemClick(int position, PersonEntity entity);
    }
}
