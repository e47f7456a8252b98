/*
 * Common contract of the text and image invitation elements: set content against a base size,
 * place the element in its parent, and expose the underlying view.
 */
package com.alrelin.ui.act.invitation;

import android.view.View;

public interface InvitationView {
	public void setInvitationContent(InvitationContent content, int baseWidth, int baseHeight);
	public void updateLayout(int originalBg2imageRatio, int i, int j, int adjustImageHeight, int k, int imageHeight);
	public View getView();
}
