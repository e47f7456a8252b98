/*
 * Flattens a tree of Node objects into the rows of a list for managing an activity's team
 * sign-ups, and binds each row by the class of its node's info: a root section header, a team
 * group, or one member's application. The full tree stays in allNodes, and showNodes holds each
 * top-level node followed by the descendants reachable through expanded nodes; getCount, getItem
 * and getView read only showNodes. Tapping a header or group flips that node's isExpand in the
 * tree, and the overridden notifyDataSetChanged rebuilds showNodes before the list redraws, so
 * every expansion change must go through it. Auditing a group goes through a lazily built
 * AuditAction whose refreshUI forwards to the OnNeedRefresh callback the host sets.
 */
package com.alrelin.ui.act.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.navi.NaviComponent;
import com.alrelin.R;
import com.alrelin.api.data.activity.Node;
import com.alrelin.api.data.activity.RootInfo;
import com.alrelin.api.data.activity.TeamApplyInfo;
import com.alrelin.api.data.activity.TeamUserApplyInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.alrelin.ui.act.manager.AuditAction;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder fields vh1, vh2 and vh3 are shared by all rows and reassigned on every bind, so they
 * only ever point at the views of the row bound last.
 */
public class TeamManagerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ActInfoManagerActivity context;
    /**
     * Kept by reference, so notifyDataSetChanged(ArrayList) clears and refills the caller's own
     * list.
     */
    private ArrayList<Node> allNodes;
    /**
     * Visible rows in display order; positions passed to getItem and getView index into this list,
     * so it must be rebuilt whenever any isExpand flag changes.
     */
    private ArrayList<Node> showNodes;
    private long activityId;
    /**
     * For a charged activity this shows the pay detail on every member row and picks the fixed
     * audit tip.
     */
    private boolean chargeAct;

    private ViewHolder1 vh1;
    private ViewHolder2 vh2;
    private ViewHolder3 vh3;
    /**
     * The member row tapped last, used to collapse it when another member is tapped.
     */
    private TeamUserApplyInfo exchangeInfo = null;
    /**
     * Only the value 1 enables the refund-check button on root headers of type 2.
     */
    public int isPayeeAccount;//是否是收款账号

    /**
     * showNodes is computed here from the nodes' current isExpand flags; navi is kept only for
     * building the AuditAction later.
     */
    public TeamManagerAdapter(ActInfoManagerActivity context, boolean chargeAct, long activityId, ArrayList<Node> nodes, NaviComponent navi) {
        this.context = context;
        this.chargeAct = chargeAct;
        this.allNodes = nodes;
        this.activityId = activityId;
        this.showNodes = getShowNodes();
        this.inflater = LayoutInflater.from(context);
        this.navi = navi;
    }


    /**
     * Rows already on screen keep their old header button until they are bound again, so call
     * notifyDataSetChanged after changing this.
     */
    public void setIsPayeeAccount(int isPayeeAccount) {
        this.isPayeeAccount = isPayeeAccount;
    }


    @Override
    public int getCount() {
        return showNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return showNodes.get(position);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the position, so ids shift whenever expanding or collapsing adds or removes
        // rows above.
        return pos;
    }

    @Override
    public int getViewTypeCount() {
        // One layout for each of the three values getItemViewType returns, so the list keeps
        // recycled views apart by type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // RootInfo maps to 0, TeamApplyInfo to 1 and TeamUserApplyInfo to 2; any other info falls
        // back to BaseAdapter's default type.
        Node node = (Node) getItem(position);
        if (node.info instanceof RootInfo) {
            return 0;
        } else if (node.info instanceof TeamApplyInfo) {
            return 1;
        } else if (node.info instanceof TeamUserApplyInfo) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view always comes from the same type, so its tag holds the matching holder
        // and only the data binding below runs again.
        Node node = (Node) getItem(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                if (view == null) {
                    vh1 = new ViewHolder1();
                    view = inflater.inflate(R.layout.item_team_manager_0, parent, false);
                    vh1.tv_Title = (TextView) view.findViewById(R.id.tv_title);
                    vh1.tvOperate = (TextView) view.findViewById(R.id.tv_operate);
                    vh1.iv_Arrow = (ImageView) view.findViewById(R.id.iv_arrow);
                    view.setTag(vh1);

                } else {
                    vh1 = (ViewHolder1) view.getTag();
                }
                RootInfo rootInfo = (RootInfo) node.info;
                // The header title is the section title with its count, formatted by the
                // group_how_much resource.
                vh1.tv_Title.setText(StringHandler.getString(R.string.group_how_much, rootInfo.title, rootInfo.count));
                vh1.tv_Title.setTextColor(rootInfo.textColor);
                vh1.iv_Arrow.setColorFilter(rootInfo.textColor, PorterDuff.Mode.SRC_IN);
                // The arrow points down when the section is expanded and is turned a quarter turn
                // when it is collapsed.
                vh1.iv_Arrow.setRotation(node.isExpand ? 0 : -90);
                // The button is hidden in every other case because a recycled header may still
                // show it from an earlier bind.
                if (rootInfo.type == 2 && isPayeeAccount == 1) {
                    vh1.tvOperate.setText(rootInfo.rightText);
                    vh1.tvOperate.setTextColor(rootInfo.textColor);
                    vh1.tvOperate.setBackgroundResource(rootInfo.btnBg);
                    vh1.tvOperate.setVisibility(View.VISIBLE);
                    vh1.tvOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.startRefundCheckActivity(context);
                        }
                    });
                } else {
                    vh1.tvOperate.setVisibility(View.GONE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The node is found by id anywhere in the tree, and the flat list is then
                        // rebuilt from the new flags.
                        setExpand(allNodes, node.id);
                        notifyDataSetChanged();
                    }
                });
                break;
            }

            case 1: {
                if (view == null) {
                    vh2 = new ViewHolder2();
                    view = inflater.inflate(R.layout.item_team_manager_1, parent, false);
                    vh2.tvTitle = ((TextView) view.findViewById(R.id.tv_title));
                    vh2.tvMultiFunctional = ((TextView) view.findViewById(R.id.tv_multifunctional));
                    vh2.llPayDetail = (LinearLayout) view.findViewById(R.id.ll_pay_detail);
                    vh2.tvTicket = (TextView) view.findViewById(R.id.tv_ticket);
                    vh2.tvPayWay = (TextView) view.findViewById(R.id.tv_pay_way);
                    view.setTag(vh2);
                } else {
                    vh2 = (ViewHolder2) view.getTag();
                }

                final TeamApplyInfo teamApplyInfo = (TeamApplyInfo) node.info;
                // The count is the number of child nodes under the group, not a value from the
                // server info.
                vh2.tvTitle.setText(StringHandler.getString(R.string.man_how_much, teamApplyInfo.groupName, node.childs.size()));
                //待审核
                if (teamApplyInfo.type == 1) {
                    // Type 1 shows the audit text; tapping it sends every application in this
                    // group to shenhe.
                    view.setAlpha(1f);
                    vh2.tvMultiFunctional.setVisibility(View.VISIBLE);
                    vh2.llPayDetail.setVisibility(View.GONE);
                    vh2.tvMultiFunctional.setText(R.string.audit);
                    vh2.tvMultiFunctional.setTextColor(0xFF517FAE);
                    vh2.tvMultiFunctional.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shenhe(teamApplyInfo);
                        }
                    });
                } else if (teamApplyInfo.type == 2) {
                    // Type 2 shows no action and no pay detail, at full opacity.
                    view.setAlpha(1f);
                    vh2.tvMultiFunctional.setVisibility(View.VISIBLE);
                    vh2.llPayDetail.setVisibility(View.GONE);
                    vh2.tvMultiFunctional.setVisibility(View.GONE);

                } else if (teamApplyInfo.type == 3) {
                    // Type 3 shows a fixed zero amount; the listener is cleared so a recycled
                    // row's audit click cannot fire here.
                    view.setAlpha(1f);
                    vh2.tvMultiFunctional.setVisibility(View.VISIBLE);
                    vh2.llPayDetail.setVisibility(View.GONE);
                    vh2.tvMultiFunctional.setText("￥ 0");
                    vh2.tvMultiFunctional.setTextColor(context.getResources().getColor(R.color.font_desc));
                    vh2.tvMultiFunctional.setOnClickListener(null);
                } else if (teamApplyInfo.type == 4) {
                    // Types 4, 5 and 6 dim the row to 40% and hide both the action text and the
                    // pay detail.
                    view.setAlpha(0.4f);
                    vh2.tvMultiFunctional.setVisibility(View.GONE);
                    vh2.llPayDetail.setVisibility(View.GONE);
                } else if (teamApplyInfo.type == 5) {
                    view.setAlpha(0.4f);
                    vh2.tvMultiFunctional.setVisibility(View.GONE);
                    vh2.llPayDetail.setVisibility(View.GONE);
                } else if (teamApplyInfo.type == 6) {
                    view.setAlpha(0.4f);
                    vh2.tvMultiFunctional.setVisibility(View.GONE);
                    vh2.llPayDetail.setVisibility(View.GONE);
                }

                // Same toggle as the header: flip this group's node by id and rebuild the visible
                // rows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setExpand(allNodes, node.id);
                        notifyDataSetChanged();
                    }
                });
                break;
            }

            case 2: {

                if (view == null) {
                    vh3 = new ViewHolder3();
                    view = inflater.inflate(R.layout.item_team_manager_2, parent, false);
                    vh3.rl_TextSpace = (RelativeLayout) view.findViewById(R.id.rl_text_space);
                    vh3.rl_ExpandInfo = (RelativeLayout) view.findViewById(R.id.rl_expand_info);
                    vh3.niv_Avatar = (NetImageView) view.findViewById(R.id.niv_avatar);
                    vh3.tv_Nick = (TextView) view.findViewById(R.id.tv_nick);
                    vh3.llUserInfo = (LinearLayout) view.findViewById(R.id.ll_user_info);
                    vh3.tv_HelpMan = (TextView) view.findViewById(R.id.tv_help_man);
                    vh3.tv_Extra = (TextView) view.findViewById(R.id.tv_extra);
                    vh3.tv_Edit = (TextView) view.findViewById(R.id.tv_edit);
                    vh3.tv_CallPhone = (TextView) view.findViewById(R.id.tv_call_phone);
                    vh3.tv_SendMsg = (TextView) view.findViewById(R.id.tv_send_msg);
                    vh3.tv_Move = (TextView) view.findViewById(R.id.tv_move);
                    vh3.llPayDetail = (LinearLayout) view.findViewById(R.id.ll_pay_detail);
                    vh3.tvTicke = (TextView) view.findViewById(R.id.tv_ticke);
                    vh3.tvPayWay = (TextView) view.findViewById(R.id.tv_pay_way);
                    view.setTag(vh3);
                } else {
                    vh3 = (ViewHolder3) view.getTag();
                }

                final TeamUserApplyInfo info = (TeamUserApplyInfo) node.info;
                // The member's section is taken two levels up (member, group, root), so each
                // member node must sit under a group under a root.
                RootInfo rootInfo = (RootInfo) node.parent.parent.info;

                // With no root title the row cannot be classed, so only the nick is set and the
                // rest of the recycled row is left as it was.
                if (StringUtils.isEmpty(rootInfo.title)) {
                    vh3.tv_Nick.setText("根节点读取错误");
                    return view;
                }

                // The avatar URL is loaded at 80x80 by NetImageView.
                vh3.niv_Avatar.load80X80Image(info.avatar, 5);
                vh3.tv_Nick.setText(info.name);

                // 代报名
                if (info.isHelp) {
                    vh3.tv_HelpMan.setText(StringHandler.getString(R.string.help_apply, info.helpName));
                    vh3.tv_HelpMan.setVisibility(View.VISIBLE);
                } else {
                    vh3.tv_HelpMan.setVisibility(View.GONE);
                }

                // Cleared first because a recycled row still holds the chips of the member bound
                // before.
                vh3.llUserInfo.removeAllViews();
                vh3.llUserInfo.addView(UtilTool.getExtraTextView(context, info.sex, info.phone));
                if (StringUtils.notEmpty(info.applyFromClubName)) {
                    vh3.llUserInfo.addView(UtilTool.getExtraTextView(context, info.applyFromClubName));
                }
                // The extra text is the joined field list from paresUserExtra, and the view is
                // hidden when that text is empty.
                vh3.tv_Extra.setText(paresUserExtra(info.applyFieldTxt));
                vh3.tv_Extra.setVisibility(StringUtils.isEmpty(paresUserExtra(info.applyFieldTxt)) ? View.GONE : View.VISIBLE);

                // Pay detail shows for every member of a charged activity, and in a free one only
                // for members whose cost is above zero.
                if (this.chargeAct || info.cost > 0) {
                    vh3.llPayDetail.setVisibility(View.VISIBLE);
                    vh3.tvTicke.setText(info.getTicketMoney());
                    vh3.tvPayWay.setVisibility(View.VISIBLE);
                    vh3.tvPayWay.setText(info.payType);
                } else {
                    vh3.llPayDetail.setVisibility(View.GONE);
                }

                // Opacity is reset first so a dimmed recycled row comes back; sections are matched
                // by substring of localized titles and the first matching branch wins, so
                // refunded, audit-failed and cancelled sections end at 40%.
                view.setAlpha(1f);
                // 普通成员列表视图
                if (rootInfo.title.contains(StringHandler.getString(R.string.title_grouping_members))
                        || rootInfo.title.contains(StringHandler.getString(R.string.pending))
                        || rootInfo.title.contains(StringHandler.getString(R.string.apply_refund))
                        || rootInfo.title.contains(StringHandler.getString(R.string.dai_fu_kuan))) {

                } else if (rootInfo.title.contains(StringHandler.getString(R.string.has_refund))) {// 历史已退款数据
                    view.setAlpha(0.4f);
                } else if (rootInfo.title.contains(StringHandler.getString(R.string.audit_false))) {// 审核未通过列表数据
                    view.setAlpha(0.4f);
                } else if (rootInfo.title.contains(StringHandler.getString(R.string.others_cancel))) {// 别人已取消列表数据
                    view.setAlpha(0.4f);
                } else if (rootInfo.title.contains(StringHandler.getString(R.string.cancel_apply))) {// 已取消报名列表数据
                    view.setAlpha(0.4f);
                }

                // The detail panel follows the member info's own isExpand flag, not the node's, so
                // it does not add or remove rows.
                if (info.isExpand) {
                    vh3.rl_ExpandInfo.setVisibility(View.VISIBLE);
                } else {
                    vh3.rl_ExpandInfo.setVisibility(View.GONE);
                }

                vh3.tv_Extra.setText(paresUserExtra(info.applyFieldTxt));
                vh3.tv_Extra.setVisibility(StringUtils.isEmpty(paresUserExtra(info.applyFieldTxt)) ? View.GONE : View.VISIBLE);

                // The move action is hidden on every member row.
                vh3.tv_Move.setVisibility(View.GONE);
                // The edit screen gets the activity id, this application's id, the charge flag and
                // the fixed mode 1.
                vh3.tv_Edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startEditApplyInfoActivity(context, activityId, info.applyId, chargeAct, 1);
                    }
                });

                vh3.tv_CallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startCallDial(context, info.phone);
                    }
                });
                vh3.tv_SendMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startSendSMS(context, info.phone, "");
                    }
                });
                // Only a registered user (userId above zero) who signed up alone opens a profile;
                // sign-ups made by someone else do nothing.
                vh3.niv_Avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (info.userId > 0 && !info.isHelp) {
                            UIHelper.startOtherSpaceWjbaActivity(context, info.userId);
                        }
                    }
                });
                // 同一时间只展开一个成员
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Example: tap A and A opens; tap B and A closes while B opens; tap B
                        // again and B closes, since exchangeInfo is already B.
                        if (exchangeInfo != null && exchangeInfo != info) {
                            exchangeInfo.isExpand = false;
                        }
                        exchangeInfo = info;
                        info.isExpand = !info.isExpand;
                        notifyDataSetChanged();
                    }
                });
                break;
            }
        }

        return view;
    }

    /**
     * Joins the applyId of every application in the group into a comma list, e.g. ids 12 and 15
     * give "12,15", and hands it with a tip message to AuditAction; an empty group gives "".
     */
    private void shenhe(TeamApplyInfo teamApplyInfo) {

        String ids = "";
        for (TeamUserApplyInfo info : teamApplyInfo.applys) {
            if (StringUtils.isEmpty(ids)) {
                // Emptiness of ids decides whether a separator is needed, so the first id gets no
                // leading comma.
                ids += info.applyId;
            } else {
                ids += "," + info.applyId;
            }
        }
        String message;
        if (this.chargeAct) {
            // A charged activity gets a fixed tip; otherwise the tip names the group and its
            // count.
            message = StringHandler.getString(R.string.charge_act_team_audit_no_pass_tips);
        } else {
            message = StringHandler.getString(R.string.team_audit_no_pass_tips, teamApplyInfo.groupName, teamApplyInfo.count);
        }
        getAuditAction().auditAction(ids, message);
    }

    /**
     * Pre-order walk: each top-level node, then its visible descendants. Example: root R expanded
     * with groups G1 collapsed and G2 expanded holding M2 gives [R, G1, G2, M2].
     */
    private ArrayList<Node> getShowNodes() {
        if (this.allNodes == null || this.allNodes.size() < 0) {
            return null;
        }
        ArrayList<Node> showNodes = new ArrayList<>();
        for (Node node : this.allNodes) {
            // A node with a parent is not added here, but its expanded descendants are still
            // collected.
            if (!node.hasParent()) {
                showNodes.add(node);
            }
            showNodes.addAll(getShowChilds(node));
        }
        return showNodes;
    }

    /**
     * A collapsed node or a leaf contributes nothing; each child of an expanded node is added, and
     * its own children follow only if it is expanded too.
     */
    private ArrayList<Node> getShowChilds(Node node) {
        ArrayList<Node> showChilds = new ArrayList<>();
        if (node.isExpand && node.hasChild()) {
            for (Node childNode : node.childs) {
                showChilds.add(childNode);
                showChilds.addAll(getShowChilds(childNode));
            }
        }
        return showChilds;
    }

    /**
     * Replaces the shared tree's contents in place and then rebuilds the visible rows.
     */
    public void notifyDataSetChanged(ArrayList<Node> nodes) {
        allNodes.clear();
        allNodes.addAll(nodes);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        showNodes.clear();
        showNodes.addAll(getShowNodes());
        super.notifyDataSetChanged();
    }

    /**
     * Walks the whole tree and flips every node whose id matches, continuing past the first match.
     */
    private void setExpand(ArrayList<Node> nodes, int id) {
        for (Node node : nodes) {
            if (node.id == id) {
                node.isExpand = !node.isExpand;
            }
            if (node.hasChild()) {
                setExpand(node.childs, id);
            }
        }
    }

    /**
     * Holders cache the looked-up child views of each layout so rebinding skips findViewById.
     */
    class ViewHolder1 {
        TextView tv_Title;
        ImageView iv_Arrow;
        TextView tvOperate;
    }

    class ViewHolder2 {
        TextView tvTitle;
        TextView tvMultiFunctional;
        LinearLayout llPayDetail;
        TextView tvTicket;
        TextView tvPayWay;
    }

    class ViewHolder3 {
        RelativeLayout rl_TextSpace;
        RelativeLayout rl_ExpandInfo;
        NetImageView niv_Avatar;
        TextView tv_Nick;
        LinearLayout llUserInfo;
        TextView tv_HelpMan;
        TextView tv_Extra;
        TextView tv_Edit;
        TextView tv_CallPhone;
        TextView tv_SendMsg;
        TextView tv_Move;
        LinearLayout llPayDetail;
        TextView tvTicke;
        TextView tvPayWay;
    }

    /**
     * Created on the first audit and reused for later ones.
     */
    AuditAction auditAction;
    NaviComponent navi;

    /**
     * refreshUI calls onNeedRefresh directly, so setOnNeedRefresh must have been called before any
     * audit finishes.
     */
    private AuditAction getAuditAction() {
        if (auditAction == null) {
            auditAction = new AuditAction(context, navi) {
                @Override
                public void refreshUI() {
                    onNeedRefresh.refresh();
                }
            };
        }
        return auditAction;
    }

    // 把报名附加字段的 JSON 拼成 "键:值 / 键:值" 的文本，跳过空值
    private String paresUserExtra(String applyField) {
        // Stays "" when every value is empty or no key is kept.
        String extra = "";
        try {
            // A key with an empty value is skipped. The separator goes only between kept
            // entries. For example, {"size":"L","team":"A"} gives "size:L / team:A". On a
            // parse error, the text built so far is returned, which is "" when the input is not
            // valid JSON.
            JSONObject extrajson = new JSONObject(applyField);
            Iterator<String> iterator = extrajson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String value = extrajson.getString(key);
                if (!StringUtils.isEmpty(value)) {
                    if (!StringUtils.isEmpty(extra)) {
                        extra += " / " + key + ":" + extrajson.optString(key);
                    } else {
                        extra += key + ":" + extrajson.optString(key);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }


    /**
     * Set by the host and called only from the AuditAction's refreshUI.
     */
    private OnNeedRefresh onNeedRefresh;

    public void setOnNeedRefresh(OnNeedRefresh onNeedRefresh) {
        this.onNeedRefresh = onNeedRefresh;
    }

    /**
     * Lets the host reload the data after an audit changes the applications.
     */
    public interface OnNeedRefresh {
        void refresh();
    }
}
