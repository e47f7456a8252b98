/*
 * Set of album permission flags read as integers from a JSON object; the no-argument constructor
 * leaves every flag 0.
 */
package com.alrelin.api.data.album;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumPrivilegeInfo {

    public int canDeleteAlbum;

    public int canEditAlbumName;

    public int canCopyToMyAlbum;

    public int canDeletePhoto;

    public int canUploadPhoto;

    public int isMember;

    public int canManager;

    public AlbumPrivilegeInfo() {}

    /**
     * A null object returns before any read, so all flags stay 0; for a present object, each
     * missing key also reads as 0 through optInt.
     */
    public AlbumPrivilegeInfo(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        canDeleteAlbum = json.optInt("canDeleteAlbum");
        canEditAlbumName = json.optInt("canEditAlbumName");
        canCopyToMyAlbum = json.optInt("canCopyToMyAlbum");
        canDeletePhoto = json.optInt("canDeletePhoto");
        canUploadPhoto = json.optInt("canUploadPhoto");
        isMember = json.optInt("isMember");
        canManager = json.optInt("canManager");
    }

}
