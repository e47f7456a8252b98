/*
 * Holds the editable list of sign-up fields for an activity form and draws each one as a selected
 * or unselected button, with the last row always drawn as the add control. The default fields come
 * from the comma-separated add_item_string resource: all are reserved, and the first INDEX_KEEP
 * are preselected and cannot be deselected. updateApplyFields rebuilds the list from saved
 * FieldInfo, addItem inserts before the last row, and getSelectData turns the selected rows into
 * field_name/option maps. Taps on the add row and on selected non-reserved rows go to
 * OnItemCliker, which must be set first because it is called without a null check.
 */
package com.alrelin.ui.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActOptionInfo;
import com.alrelin.api.data.activity.FieldInfo;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddItemAdapter extends BaseAdapter {
    private List<ActOptionInfo> items;
    private LayoutInflater inflater;
    private Context context;
    private OnItemCliker onItemClicker;
    private String itemStr;

    // 保留2个栏目
    private static final int INDEX_KEEP = 2;

    public List<ActOptionInfo> getItems() {
        return items;
    }

    public void setItems(List<ActOptionInfo> items) {
        this.items = items;
    }

    public AddItemAdapter(Context context) {
        this.context = context;
        itemStr = this.context.getResources().getString(R.string.add_item_string);
        this.items = new ArrayList<>();

        inflater = LayoutInflater.from(context);

        // 默认栏目
        String[] defaultItems = itemStr.split(",");
        // Each comma-separated piece becomes one reserved option. A string of five names yields
        // five rows with rows 0 and 1 selected, and the last piece becomes the add row because
        // getView always treats the final position that way.
        for (int i = 0; i < defaultItems.length; i++) {
            ActOptionInfo optionInfo = new ActOptionInfo(defaultItems[i], i < INDEX_KEEP);
            optionInfo.isReserved = true;
            items.add(optionInfo);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ActOptionInfo getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 根据报名栏目的设置信息更新列表
     */
    public void updateApplyFields(List<FieldInfo> fieldInfos) {
        // Null or empty input returns early and leaves the current rows, including any user edits,
        // untouched.
        if (fieldInfos == null || fieldInfos.size() == 0) {
            return;
        }
        // Rebuilding from scratch stops repeated calls from stacking default rows, but selections
        // made since construction are lost.
        items.clear();
        // 默认栏目
        String[] defaultItems = itemStr.split(",");
        for (int i = 0; i < defaultItems.length; i++) {
            ActOptionInfo chooseInfo = new ActOptionInfo(defaultItems[i], i < INDEX_KEEP);
            // 不可删除
            chooseInfo.isReserved = true;
            items.add(chooseInfo);
        }
        //判断报名栏目是否已经存在了，不存在则添加进去，如果存在则勾选
        for (int i = 0; i < fieldInfos.size(); i++) {
            FieldInfo fieldInfo = fieldInfos.get(i);

            // Each field either ticks an existing row with the same name or is inserted as a new
            // selected row at getCount() - 1, just before the add row. The scan also sees rows
            // added earlier in this loop, so a field name repeated in the input is added only
            // once.
            boolean isExist = false;
            ActOptionInfo optionInfo = new ActOptionInfo(fieldInfo.fieldName, true);
            for (ActOptionInfo info : items) {
                if (info.itemName.equals(optionInfo.itemName)) {
                    info.isSelected = true;
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                // Reserved status comes from the server flag being 1; reserved rows are later
                // deselected by a plain tap instead of going through the callback.
                optionInfo.isReserved = fieldInfo.isReserved == 1;
                optionInfo.items = fieldInfo.option;
                items.add(getCount() - 1, optionInfo);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Removes rows from the front until one is left, so only the last (add) row survives. It does
     * not notify the view, so the caller must call notifyDataSetChanged.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            while (items.size() > 1) {
                items.remove(0);
            }
        }

    }

    /**
     * Inserting at getCount() - 1 keeps the add row last: with three rows, the new one lands at
     * index 2 and the add row moves to 3. A null argument is ignored.
     */
    public void addItem(ActOptionInfo ep) {
        if (ep != null) {
            items.add(getCount() - 1, ep);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the name and options are copied into the existing object, so its selected and reserved
     * flags stay as they were.
     */
    public void updateItem(ActOptionInfo ep, int pos) {

        items.get(pos).itemName = ep.itemName;
        items.get(pos).items = ep.items;

        notifyDataSetChanged();
    }

    public void removeItemByIndex(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Turns on both fixed identity fields if they are present, and refreshes the view only when at
     * least one of them changed state. Rows with other names are untouched, and missing rows are
     * not added.
     */
    public void requireNameAndIdCard() {
        boolean findNewData = false;
        for (ActOptionInfo info : items) {
            if (info.itemName.equals("真实姓名") && info.isSelected == false) {
                info.isSelected = true;
                findNewData = true;
                continue;
            }
            if (info.itemName.equals("身份证号") && info.isSelected == false) {
                info.isSelected = true;
                findNewData = true;
                continue;
            }
        }
        if (findNewData) {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.act_item_add_view, viewGroup, false);
            holder = new ViewHolder();
            holder.unSelect = (Button) view.findViewById(R.id.unSelectBtn);
            holder.select = (Button) view.findViewById(R.id.selectBtn);
            holder.rl_add = view.findViewById(R.id.rl_add);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ActOptionInfo info = getItem(position);

        holder.unSelect.setText(info.itemName);
        holder.select.setText(info.itemName);

        // The last position always renders as the add control whatever its contents, so both
        // buttons are hidden and a tap reports this position to the clicker.
        if (position == getCount() - 1) {
            //显示新增按钮
            holder.select.setVisibility(View.GONE);
            holder.unSelect.setVisibility(View.GONE);
            holder.rl_add.setVisibility(View.VISIBLE);
            holder.rl_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicker.onItemClick(position);
                }
            });
        } else {
            //非新增按钮
            holder.rl_add.setVisibility(View.GONE);
            if (info.isSelected) {
                holder.select.setVisibility(View.VISIBLE);
                holder.unSelect.setVisibility(View.GONE);
            } else {
                holder.select.setVisibility(View.GONE);
                holder.unSelect.setVisibility(View.VISIBLE);
            }
        }


        // Selecting is local: tapping any row except the last marks it selected without calling
        // back.
        holder.unSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position < getCount() - 1) {
                    info.isSelected = true;
                    notifyDataSetChanged();
                }
            }
        });

        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first INDEX_KEEP rows stay selected permanently. Reserved rows simply toggle
                // off, and only custom rows reach the callback, where the caller decides what
                // happens to them.
                if (position < INDEX_KEEP) {
                    return;
                }

                if (info.isReserved) {
                    //预留的直接切换状态
                    info.isSelected = false;
                    notifyDataSetChanged();
                    return;
                }

                onItemClicker.onItemClick(position);

            }
        });

        return view;
    }

    public OnItemCliker getOnItemClicker() {
        return onItemClicker;
    }

    public void setOnItemClicker(OnItemCliker onItemClicker) {
        this.onItemClicker = onItemClicker;
    }

    /**
     * Builds one map per selected row with field_name, plus option when StringUtils.notEmpty
     * accepts the row's options. Rows named "+" are skipped so the add row never appears.
     */
    public List<HashMap> getSelectData() {
        List<HashMap> results = new ArrayList();
        for (ActOptionInfo opt : items) {
            if (opt.isSelected == false || opt.itemName.equals("+"))
                continue;

            HashMap item = new HashMap();
            item.put("field_name", opt.itemName);
            if (StringUtils.notEmpty(opt.items))
                item.put("option", opt.items);
            results.add(item);

        }
        return results;
    }

    /**
     * Produces the same list as getSelectData, following the same rules.
     */
    public List<HashMap> getAllSelectData() {
        List<HashMap> results = new ArrayList();
        for (ActOptionInfo opt : items) {
            if (opt.isSelected == false || opt.itemName.equals("+"))
                continue;

            HashMap item = new HashMap();
            item.put("field_name", opt.itemName);
            if (StringUtils.notEmpty(opt.items))
                item.put("option", opt.items);
            results.add(item);

        }
        return results;
    }

    public static interface OnItemCliker {
        public void onItemClick(int position);
    }

    static class ViewHolder {
        public View rl_add;
        public Button unSelect;
        public Button select;
    }
}
