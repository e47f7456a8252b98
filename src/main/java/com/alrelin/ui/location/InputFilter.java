package com.alrelin.ui.location;

import android.widget.Filter;

import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the address input's drop-down (TipsAdapter). The tips are already the map service's
 * answer to the typed text, fetched by the screen, so every tip is kept; the drop-down shows them
 * and a chosen tip fills in its name.
 */
public class InputFilter extends Filter {

    private final TipsAdapter adapter;

    public InputFilter(TipsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<Tip> tips = adapter.getDatas();
        List<Tip> values = tips == null ? new ArrayList<Tip>() : new ArrayList<Tip>(tips);
        results.values = values;
        results.count = values.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        if (resultValue instanceof Tip) {
            return ((Tip) resultValue).getName();
        }
        return super.convertResultToString(resultValue);
    }
}
