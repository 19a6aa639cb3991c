/*
 * Runs UI work on this Handler's looper thread, choosing the action by the message's arg1 code.
 * Codes 1 to 5 show a confirm dialog or a message dialog with TextLayout texts 50 to 53, using
 * msg.obj as the click listener, so senders of those codes must put a
 * DialogInterface.OnClickListener in obj or the cast fails. Code 51 shows a toast, 11 to 13 show a
 * banner ad at the bottom, middle or top, and 14 closes it.
 */
package uk.co.ixtaza.framework.impl;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.LinearLayout;

import uk.co.ixtaza.ads.AdunionIns;
import uk.co.ixtaza.ads.JoyBannerAdPosition;
import uk.co.ixtaza.text.TextLayout;

final class GameMessageHandler extends Handler
{

@Override
public void handleMessage(Message msg)
	{
	// Codes that match no branch are ignored without any action.
	if (msg.arg1 == 1)
		{
		DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
		GLGame.showConfirmDialog(listener);
		}
	else if (msg.arg1 == 2)
		{
		DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
		GLGame.showMessageDialog(TextLayout.getText(50), listener);
		}
	else if (msg.arg1 == 3)
		{
		DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
		GLGame.showMessageDialog(TextLayout.getText(51), listener);
		}
	else if (msg.arg1 == 4)
		{
		DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
		GLGame.showMessageDialog(TextLayout.getText(52), listener);
		}
	else if (msg.arg1 == 5)
		{
		DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
		GLGame.showMessageDialog(TextLayout.getText(53), listener);
		}
	else if (msg.arg1 == 51)
		{
		GLGame.showToast();
		}
	else if (msg.arg1 == 31)
		{
		// the layout is built but never attached to a view
		LinearLayout layout = new LinearLayout(GLGame.activity);

		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setOrientation(LinearLayout.VERTICAL);
		}
	else if (msg.arg1 == 11)
		{
		AdunionIns.GetInstance(GLGame.activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		}
	else if (msg.arg1 == 12)
		{
		AdunionIns.GetInstance(GLGame.activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_MID);
		}
	else if (msg.arg1 == 13)
		{
		AdunionIns.GetInstance(GLGame.activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
		}
	else if (msg.arg1 == 14)
		{
		AdunionIns.GetInstance(GLGame.activity).CloseBannerAd();
		}
	}
}
