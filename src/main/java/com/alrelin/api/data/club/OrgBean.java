/*
 * Represents a node in an organization tree. Its fields carry TreeNode annotations that mark each
 * one's role: id, parent id, label, check state, logo, badge URL, badge and role type. Nodes point
 * to their parent by parentId, not by reference. The three constructors build full, display and
 * minimal nodes.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.utils.annotation.TreeNodeBadge;
import com.alrelin.api.utils.annotation.TreeNodeBadgeUrl;
import com.alrelin.api.utils.annotation.TreeNodeChecked;
import com.alrelin.api.utils.annotation.TreeNodeId;
import com.alrelin.api.utils.annotation.TreeNodeLabel;
import com.alrelin.api.utils.annotation.TreeNodeLogo;
import com.alrelin.api.utils.annotation.TreeNodePid;
import com.alrelin.api.utils.annotation.TreeNodeRoleType;

import java.io.Serializable;

public class OrgBean implements Serializable {

    @TreeNodeId
    public int _id;

    @TreeNodePid
    public int parentId;

    @TreeNodeLabel
    public String name;

    @TreeNodeChecked
    public boolean isChecked;

    @TreeNodeLogo
    public String logo;

    @TreeNodeBadgeUrl
    public String badgeUrl;

    @TreeNodeBadge
    public int badge;


    @TreeNodeRoleType
    public int roleType;

    public OrgBean(int _id, int parentId, String name, boolean isChecked,String logo,int badge,
                   String badgeUrl, int roleType) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;

        this.isChecked = isChecked;
        this.logo = logo;
        this.badge = badge;
        this.badgeUrl = badgeUrl;
        this.roleType = roleType;
    }

    /**
     * This parameter order puts logo before name, unlike the full constructor. badge and roleType
     * stay 0 and isChecked stays false.
     */
    public OrgBean(int _id, int parentId, String logo, String name, String badgeUrl) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
        this.logo = logo;
        this.badgeUrl = badgeUrl;
    }

    /**
     * Only id, parent and label are set; logo and badgeUrl stay null.
     */
    public OrgBean(int _id, int parentId, String name) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
        this.isChecked = false;
    }
}
