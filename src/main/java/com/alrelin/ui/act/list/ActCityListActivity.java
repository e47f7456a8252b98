/*
 * Shows a city picker. The first row is the user's current city, built from UserConfig. After it
 * come the cities loaded from ActivityApi, and a fixed footer note ends the list. onCreate wires
 * the adapter, header, footer and divider decoration, then calls loadCity, which drives the
 * multistate view through loading, empty, error or content. Choosing a city in the header or in
 * any list row posts a CityChangeEvent on the bus and finishes the activity. The field cityId
 * decides which row is marked as selected, in both the header and the list.
 */
package com.alrelin.ui.act.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sys.CityInfo;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.ActivityActCityListBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.list.adapter.CityItemViewFactory;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CollectionUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ActCityListActivity extends WJBaseActivity {


    /**
     * Both fields are filled by the user component's inject call in onCreate, so they must not be
     * used before that call.
     */
    @Inject
    UserConfig userConfig;
    @Inject
    ActivityApi actApi;
    private ActivityActCityListBinding binding;

    /**
     * This adapter holds the header, the loaded cities and the footer. The divider decoration
     * counts positions across all three.
     */
    AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());

    /**
     * This header item is built from UserConfig rather than from the server list. loadCity later
     * sets its selected flag.
     */
    CityInfo myCity;

    /**
     * Holds the city id compared against each row to set the selected flag. It is separate from
     * the local cityId in loadCity, which comes from UserConfig.
     */
    int cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WJApplication.from(this).getUserComponent().inject(this);
        Bundler.inject(this);
        binding=ActivityActCityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.immersiveActionBar.setTitle("选择城市");
        binding.immersiveActionBar.setDisplayHomeAsUp();


        // State 1 is the state onError switches to. A click anywhere on that view retries the
        // request.
        View view=binding.multistate.getView(1);
        if(view!=null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCity();
                }
            });
        }


        // Shared by the header and the list rows, so choosing any city has the same effect: the id
        // and name go out as an event and the screen closes.
        Action1<CityInfo> clickAction= new Action1<CityInfo>() {
            @Override
            public void call(CityInfo cityInfo)   {
                //直接返回
                BusProvider.getDefault().post(new BusEvent.CityChangeEvent(cityInfo.getId(),cityInfo.getName()));
                finish();

            }
        };
        adapter.addItemFactory(new CityItemViewFactory(clickAction));

        myCity=new CityInfo();
        myCity.setName(userConfig.getCityName());
        myCity.setId(userConfig.getCityId());
        adapter.addHeaderItem(new HeaderViewFactory(clickAction),myCity);

        // The empty string only serves to match FootViewFactory, whose isTarget accepts any
        // String. The footer shows fixed text.
        adapter.addFooterItem(new FootViewFactory(),"");

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The divider thickness is used both as each item's bottom offset and as the drawn
        // divider's height, so the line fills exactly the gap that getItemOffsets reserves.
        final int height=getResources().getDimensionPixelSize(R.dimen.dp_0d5);
        final int paddingLeft=getResources().getDimensionPixelSize(R.dimen.dp_15);


        final Drawable mDivider=getResources().getDrawable(R.color.divider);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    // This is an adapter position, so the header counts as 0 and the footer as
                    // getItemCount()-1.
                    int position= binding.recyclerView.getChildAdapterPosition(child);

                    //最后一条,直接跳过
                    if(position==adapter.getItemCount()-1){
                        return;
                    }

                    RecyclerView.LayoutParams params = ( RecyclerView.LayoutParams) child.getLayoutParams();
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + height;
                    // The header and the last city row get full-width dividers, and the other rows
                    // are inset by 15dp. For example, with 5 items (header at 0, cities at 1 to 3,
                    // footer at 4), positions 0 and 3 are full width while positions 1 and 2 are
                    // inset.
                    if(position==0 || position==adapter.getItemCount()-2){
                        mDivider.setBounds(left, top, right, bottom);
                    }else {
                        mDivider.setBounds(left+paddingLeft, top, right, bottom);
                    }
                    mDivider.draw(c);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view) ;


                // Every item except the footer reserves a gap of one divider height at its bottom.
                // This matches onDrawOver, which also skips the footer.
                if(index!=adapter.getItemCount()-1) {
                    outRect.set(0, 0, 0, height);
                }
            }
        });


        loadCity();
    }

    private void loadCity() {
        // State 3 is shown while the request runs. The subscriber then switches to 2 for an empty
        // result, 0 for content or 1 for an error.
        binding.multistate.setViewState(3);
        actApi.loadActCitys()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cityInfos) {
                        super.onNext(cityInfos);
                      if(CollectionUtils.isEmpty(cityInfos)){

                          binding.multistate.setViewState(2);
                      }else {

                          // The user's configured city is already shown as the header, so it is
                          // removed from the loaded list here. The loop breaks right after the
                          // remove because continuing a for-each over a list changed this way
                          // would throw ConcurrentModificationException.
                          int cityId=userConfig.getCityId();

                          //从列表中 剔除 当前城市
                          for (CityInfo info:cityInfos){
                              if(info.getId()==cityId){
                                  cityInfos.remove(info);
                                  break;
                              }

                          }
                          // The header gets its tick only when the configured city equals the
                          // field cityId. Otherwise it keeps its default flag.
                          if(myCity.getId()==ActCityListActivity.this.cityId){
                              myCity.selected=true;
                          }


                          // At most one row matches the field cityId, assuming ids are unique.
                          // Every other row is explicitly reset to false.
                          for (CityInfo info:cityInfos){
                              info.selected=info.getId()==ActCityListActivity.this.cityId;
                          }
                          // The cities are appended after the header item, so the footer stays
                          // last.
                          adapter.addAll(cityInfos);
                          binding.multistate.setViewState(0);

                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.multistate.setViewState(1);
                    }
                });
    }



    /**
     * Only used through addHeaderItem, where it is given the myCity item. Row clicks go through
     * the shared clickAction.
     */
    class HeaderViewFactory extends AssemblyRecyclerItemFactory<HeaderView>{

        private final Action1<CityInfo> clickAction;

        public HeaderViewFactory( Action1<CityInfo> clickAction) {
            this.clickAction = clickAction;
        }

        @Override
        public boolean isTarget(Object o) {
            return o instanceof CityInfo;
        }

        @Override
        public HeaderView createAssemblyItem(ViewGroup parent) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alliance_city_header,parent,false);
            return new HeaderView(view,clickAction);
        }
    }

    class FootViewFactory extends AssemblyRecyclerItemFactory<FootView>{



        @Override
        public boolean isTarget(Object o) {
            return o instanceof String;
        }

        @Override
        public FootView createAssemblyItem(ViewGroup parent) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_title,parent,false);
            return new FootView(view);
        }
    }

    /**
     * Its text, colour, size and padding are all set once in the constructor, so binding data
     * changes nothing on screen.
     */
    static class FootView extends BaseAssemblyRecyclerItem<String>{

        TextView title;
        ImageView ivArrow;

        int textColor;
        int paddingTop;

        public FootView(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.title);
            ivArrow=(ImageView)itemView.findViewById(R.id.iv_arrow);


            textColor=itemView.getResources().getColor(R.color.text_secondary);
            paddingTop=itemView.getResources().getDimensionPixelSize(R.dimen.dp_14);
            // The arrow in item_all_title is hidden and the title centred, turning that reusable
            // layout into a plain notice line.
            ivArrow.setVisibility(View.GONE);
            title.setGravity(Gravity.CENTER);
            title.setText("更多城市陆续开通中");
            title.setTextSize(13);
            title.setTextColor(textColor);
            title.setPadding(0,paddingTop,0,paddingTop);

        }

        @Override
        protected void onSetData(int position, String data) {
            super.onSetData(position, data);
        }

    }

    /**
     * Only the title text view is clickable here, not the whole row. A click passes the currently
     * bound CityInfo to clickAction.
     */
    static class HeaderView extends BaseAssemblyRecyclerItem<CityInfo>{


        TextView textTitle;
        ImageView arrow;


        public HeaderView(View itemView, final Action1<CityInfo> clickAction) {
            super(itemView);
            textTitle=(TextView)itemView.findViewById(R.id.title);
            arrow=(ImageView) itemView.findViewById(R.id.iv_arrow);
            textTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction.call(getData());
                }
            });


        }

        @Override
        protected void onSetData(int position, CityInfo data) {
            super.onSetData(position, data);
            textTitle.setText(data.getName());
            // When the city is the selected one, the arrow view shows a tick icon scaled to fit
            // inside its bounds.
            if(data.selected){
                arrow.setVisibility(View.VISIBLE);
                arrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                arrow.setImageResource(R.drawable.icon_item_tick);
            }
        }
    }
}
