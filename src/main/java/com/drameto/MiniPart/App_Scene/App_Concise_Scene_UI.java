/*
 * Builds the concise scene panel: a full-size background, six selectable scene buttons in two rows
 * of three, and five action buttons in one row. Every element is placed as a fraction of a 1024 by
 * 704 design layout. Scene and menu buttons share this view as their tap delegate, and btn_Touch
 * tells them apart by customType. It keeps exactly one scene button selected and passes other taps
 * to menu_Tap. menu_Tap and scene_Tap are empty hooks for subclasses, and selete_btn starts on the
 * first scene.
 */
package com.drameto.MiniPart.App_Scene;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class App_Concise_Scene_UI extends Basic_View implements Basic_Button.ButtonTap_Listener{

	Basic_ImageView bgImageV;
	protected Basic_Button scene_01_btn,scene_02_btn,scene_03_btn,scene_04_btn,scene_05_btn,scene_06_btn;
	protected Basic_Button recall_it_btn, save_it_btn, rename_it_btn, import_it_btn, export_it_btn;

	/**
	 * The selected scene button; it is never null and only ever one of the six scene buttons.
	 */
	protected Basic_Button selete_btn;
	public App_Concise_Scene_UI(Context context) {
		super(context);
		bgImageV = new Basic_ImageView(context);
		addView(bgImageV);
		bgImageV.setImage(R.mipmap.concise_scene_bg);
		bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

		scene_01_btn = make_scene_btn("scene01",0);
		scene_02_btn = make_scene_btn("scene02",1);
		scene_03_btn = make_scene_btn("scene03",2);
		scene_04_btn = make_scene_btn("scene04",3);
		scene_05_btn = make_scene_btn("scene05",4);
		scene_06_btn = make_scene_btn("scene06",5);

		selete_btn = scene_01_btn;
		selete_btn.setSelecteMe(true);

		recall_it_btn = make_menu_btn(R.string.home_041);
		save_it_btn = make_menu_btn(R.string.home_035);
		rename_it_btn = make_menu_btn(R.string.home_083);
		import_it_btn = make_menu_btn(R.string.home_314);
		export_it_btn = make_menu_btn(R.string.home_315);
	}


	@Override

	public void layoutSubviews() {
		super.layoutSubviews();
		bgImageV.setFrame_2(0,0,width,height);

		// Coordinates scale the 1024x704 design; e.g. at width 2048 the first column starts at
		// 2048*91/1024 = 182.
		org_x = width*91/1024;
		org_y = height*164/704;
		size_w = width*214/1024;
		size_h = height*98/704;
		scene_01_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*402/1024;
		scene_02_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*712/1024;
		scene_03_btn.setFrame_2(org_x, org_y, size_w, size_h);

		// The second row reuses the first row's size and column positions and only moves down.
		org_x = width*91/1024;
		org_y = height*345/704;
		scene_04_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*402/1024;
		scene_05_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*712/1024;
		scene_06_btn.setFrame_2(org_x, org_y, size_w, size_h);

		// The action row uses smaller buttons, and its columns step by about 186 design units.
		org_x = width*59/1024;
		org_y = height*550/704;
		size_w = width*161/1024;
		size_h = height*67/704;
		recall_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*245/1024;
		save_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*431/1024;
		rename_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*618/1024;
		import_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
		org_x = width*804/1024;
		export_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
	}

	@Override
	public void btn_Touch(Basic_Button sender) {
		// Scene buttons are tagged KS_CustomType_Red by make_scene_btn; any other type goes to
		// menu_Tap.
		switch (sender.customType){
			case KS_CustomType_Red:{
				// Tapping the already selected scene does nothing, so scene_Tap fires only when
				// the selection changes.
				if (sender==selete_btn)return;
				// The old button is deselected before switching, so only one button shows the
				// selected look.
				selete_btn.setSelecteMe(false);
				selete_btn = sender;
				selete_btn.setSelecteMe(true);
				scene_Tap(selete_btn);

			}
			break;

			default:menu_Tap(sender);
		}
	}

	public void menu_Tap(Basic_Button sender) {
	}

	public void scene_Tap(Basic_Button sender) {

	}


	Basic_Button make_scene_btn(String title,int scene_idx){
		Basic_Button tempBtn = new Basic_Button(context);
		addView(tempBtn);
		// The id doubles as the scene slot index that App_Concise_Scene sends in its packets.
		tempBtn.setId(scene_idx);
		tempBtn.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
		tempBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Normal);
		tempBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Selected);
		tempBtn.setBgImage(R.mipmap.concise_scene_mod_off,Basic_Button.ButtonState.ButtonState_Normal);
		tempBtn.setBgImage(R.mipmap.concise_scene_mod_on,Basic_Button.ButtonState.ButtonState_Selected);

		tempBtn.setDelegate(this);
		// btn_Touch uses this tag to treat the button as a scene choice.
		tempBtn.customType = Basic_Button.KS_CustomType.KS_CustomType_Red;
		return tempBtn;
	}

	/**
	 * Resolves a string resource id to text, then builds the same kind of button.
	 */
	Basic_Button make_scene_btn(int title,int scene_idx){
		return make_scene_btn(getResources().getString(title),scene_idx);
	}

	Basic_Button make_menu_btn(String title){
		Basic_Button tempBtn = new Basic_Button(context);
		addView(tempBtn);
		tempBtn.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
		tempBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
		tempBtn.setBgImage(R.mipmap.concise_scene_operate_off,Basic_Button.ButtonState.ButtonState_Normal);
		// Menu buttons get a highlighted image but no selected state, unlike scene buttons.
		tempBtn.setBgImage(R.mipmap.concise_scene_operate_on,Basic_Button.ButtonState.ButtonState_Hilighted);

		tempBtn.setDelegate(this);
		return tempBtn;
	}

	Basic_Button make_menu_btn(int title){
		return make_menu_btn(getResources().getString(title));
	}

}
