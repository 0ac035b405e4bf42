/*
 * Main-assign panel: a title over a scrolling grid of toggle buttons, one for each channel in the
 * shared list from ProHandle.getMainAssignChItemArray(). A tap flips the button's selection and
 * passes that channel and its new state to the delegate. Each button's id is the channel's
 * numForNorRouter. Layout finds buttons by that id, and a tap uses it as the list index, so that
 * number must equal the channel's position in the list.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Assign extends Center_Sub_Basic_View {
	private Center_Sub_Basic_Assign_Listener delegate;

	public void setDelegate(Center_Sub_Basic_Assign_Listener listener) {
		this.delegate = listener;
	}

	public static interface Center_Sub_Basic_Assign_Listener {
		void main_assign(ChannelItem chItem, Boolean select);
	}

	protected Basic_Scrollview tempScro;
	/**
	 * Static, so the list is read once when the class loads and is shared by every instance.
	 */
	protected static ArrayList<ChannelItem> chItemArray = ProHandle.getMainAssignChItemArray();

	Basic_Label titleTip;

	public Center_Sub_Basic_Assign(Context context) {
		super(context);

		this.addView(titleTip = new Basic_Label(context));
		titleTip.setText(R.string.home_075);
		titleTip.setTextColor(R.color.white);
		titleTip.setFontSize(30);
		titleTip.setFontBold(true);

		this.addView(tempScro = new Basic_Scrollview(context));

		for (int i = 0; i < chItemArray.size(); i++) {
			final Basic_Button btn = new Basic_Button(context);
			tempScro.addSubView(btn);

			final ChannelItem chItem = chItemArray.get(i);

			btn.setTitle(chItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);
			btn.setId(chItem.numForNorRouter);

			btn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
			btn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Selected);

			btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
			btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);

			btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
				@Override
				public void btn_Touch(Basic_Button btn) {
					// Flips the selection before calling the delegate, so the delegate gets the
					// new state.
					btn.setSelecteMe(!btn.selecteMe);

					int index = btn.getId();
					ChannelItem chItem = chItemArray.get(index);

					if (delegate != null)
						delegate.main_assign(chItem, btn.selecteMe);
				}
			});
		}
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		org_x = spaceX;
		org_y = spaceY;
		size_w = width - spaceX * 2;
		size_h = UILogic.longBarH;

		titleTip.setFrame_2(org_x, org_y, size_w, size_h);

		// Puts the scroll view under the title, at the same width, filling the remaining height.
		org_x = titleTip.min_x;
		org_y = titleTip.max_y + spaceY;
		size_w = titleTip.size_w;
		size_h = height - org_y - spaceY;

		tempScro.setFrame_2(org_x, org_y, size_w, size_h);

		size_h = UILogic.longBarH;
		// Keeps a 215:98 aspect ratio, so a bar height of 98 gives a width of 215.
		size_w = size_h * 215 / 98;

		// Eight columns with nine equal gaps across the full width.
		hSpace = (width - size_w * 8 - spaceX * 2) / 9;
		vSpace = spaceY / 2;

		for (int i = 0; i < chItemArray.size(); i++) {
			ChannelItem chItem = chItemArray.get(i);
			Basic_Button child = (Basic_Button) tempScro.findViewById(chItem.numForNorRouter);

			int col = i % 8;
			int row = i / 8;

			org_x = hSpace + col * (hSpace + size_w);
			org_y = vSpace + row * (vSpace + size_h);

			child.setFrame_2(org_x, org_y, size_w, size_h);
		}

		size_w = tempScro.size_w;
		// Content height is one row more than size/8: 10 items gives 2 rows, and 16 items gives 3
		// rows.
		size_h = (1 + chItemArray.size() / 8) * (UILogic.longBarH + vSpace);

		tempScro.setContentSize(size_w, size_h);
	}

}
