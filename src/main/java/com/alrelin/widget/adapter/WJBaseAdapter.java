package com.alrelin.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：每行由 getLayoutRes() 布局生成，initViewHolder() 建立并缓存 ViewHolder，
 * bindData2View() 把第 position 条数据绑定到它上面。
 *
 * @param <T>  数据类型
 * @param <VH> ViewHolder 类型
 */
public abstract class WJBaseAdapter<T, VH> extends BaseAdapter {

    protected Context context;

    protected LayoutInflater inflater;

    protected List<T> datas;

    public WJBaseAdapter(Context context) {
        this(context, null);
    }

    public WJBaseAdapter(Context context, List<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    /**
     * 替换数据并刷新
     */
    public void setDatas(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutRes(), parent, false);
            holder = initViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindData2View(getItem(position), holder, position);
        return convertView;
    }

    protected abstract int getLayoutRes();

    protected abstract VH initViewHolder(View convertView);

    protected abstract void bindData2View(T data, VH holder, int position);
}
