/*
 * Holds process-wide static state shared by the activities: bitmaps, help-overlay state, the two
 * pager positions, share texts, store-listing URLs and the list of frame drawables. Values written
 * at run time last only as long as the process and start again from these initial values.
 */
package com.norvefen.cpf106;

import android.graphics.Bitmap;

public class Global {

	public static Bitmap bmp,original;
	// help overlay state: 0 hidden, 1 shown
	public static int a = 0 ;
	/**
	 * Written by ActivityViewPager when a frame page is selected.
	 */
	public static int frame_pos = 0;
	/**
	 * An index into ActivityGallary's path arrays, kept in step with its pager and reset to 0 when
	 * files are listed.
	 */
	public static int my_gallary_pos = 0;

	/**
	 * Also names the gallery folder under the storage root, so changing it points the gallery at a
	 * different folder.
	 */
	public static String app_name = "Couple Photo Frames";
	public static String share_string = "Hey! Check Out Couple Photo Frame, See this app to create photo frames with an Couple frames collection to decorate your photo with SampleDev Studio.\n";

	public static String policy_link = "https://policy.sampledev.example/privacy";
	/**
	 * Appended to the share text after a line break.
	 */
	public static String package_name = "https://play.google.com/store/apps/details?id=com.sampledev.cpf106"; // make-share
	public static String account_string = "https://play.google.com/store/apps/developer?id=SampleDev"; // Your play store link

	public static String app_one = "https://play.google.com/store/apps/details?id=com.sampledev.cpf106";
	public static String app_two = "https://play.google.com/store/apps/details?id=com.sampledev.fpf107";
	public static String app_three = "https://play.google.com/store/apps/details?id=com.sampledev.gpf110";
	public static String app_four = "https://play.google.com/store/apps/details?id=com.sampledev.hpf116";
	public static String app_five = "https://play.google.com/store/apps/details?id=com.sampledev.pb114";
	public static String app_six = "https://play.google.com/store/apps/details?id=com.sampledev.bgchanger129";
	public static String app_seven = "https://play.google.com/store/apps/details?id=com.sampledev.ppf194";
	public static String app_eight = "https://play.google.com/store/apps/details?id=com.sampledev.rpf127";
	public static String app_nine = "https://play.google.com/store/apps/details?id=com.sampledev.gifmaker160";
	public static String app_ten = "https://play.google.com/store/apps/details?id=com.sampledev.npf135";
	public static String app_eleven = "https://play.google.com/store/apps/details?id=com.sampledev.bpf143";
	public static String app_twelve = "https://play.google.com/store/apps/details?id=com.sampledev.rpf121";
	public static String app_thirteen = "https://play.google.com/store/apps/details?id=com.sampledev.spf153";
	public static String app_forteen = "https://play.google.com/store/apps/details?id=com.sampledev.rpf175";
	public static String app_fifteen = "https://play.google.com/store/apps/details?id=com.sampledev.vidtomp3205";

	/**
	 * Array order is page order, and the length sets the number of pages in ActivityViewPager.
	 */
	public static Integer[] big1frame = {

			R.drawable.p1,
			R.drawable.p2,
			R.drawable.p3,
			R.drawable.p4,
			R.drawable.p5,
			R.drawable.p6,
			R.drawable.p7,
			R.drawable.p8,
			R.drawable.p9,
			R.drawable.p10,
			R.drawable.p11,
			R.drawable.p12,
			R.drawable.p13,
			R.drawable.p14,
			R.drawable.p15,
			R.drawable.p16,
			R.drawable.p17,
			R.drawable.p18

	};
}
