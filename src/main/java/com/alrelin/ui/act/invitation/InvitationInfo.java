/*
 * Serializable record for one invitation template: its id, its template and thumbnail addresses,
 * its positioned content elements, and whether the picker shows it as selected.
 */
package com.alrelin.ui.act.invitation;

import java.io.Serializable;
import java.util.List;

public class InvitationInfo implements Serializable{
    public long                     id;
    public String                   templateUrl;
    public String                   thumbnailUrl;
    public List<InvitationContent>  contents;
    public boolean                  selected;
}
