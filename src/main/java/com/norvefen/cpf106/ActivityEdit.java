/*
 * Runs a photo-editing screen that shows a frame image over a user photo, lets the user pick and
 * crop a new photo, add styled text, and save or share the result. The photo lives in a
 * SandboxView placed in rlmain. Typed text is drawn into a bitmap and handed to photosorter.
 * Picking a photo is a two-step round trip: request 1 copies the picked image into mFileTemp, then
 * request 2 reads the cropped result back from that same file into Global.bmp. Save and share both
 * snapshot savelayout's drawing cache into a file. Save waits for the interstitial ad to close
 * when one is loaded.
 */
package com.norvefen.cpf106;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ActivityEdit extends AppCompatActivity {
Button bcolor;
    /**
     * Working copy of the picked photo. It is written in onActivityResult for request 1, handed to
     * CropImage by path, and decoded again for request 2, so all three steps must use this same
     * file.
     */
    File mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    RelativeLayout rlmain;
    LinearLayout bframe, bgallery, btext, btextremove, bsave, bshare;
    ImageView image;
    Photo_SorterView photosorter;
    SandboxView view;
    EditText editAddText;
    Bitmap bitmap;
    /**
     * Checked and reset to 0 by the image touch listener, saveimg and shareimg.
     */
    int touchFlag = 0;
    /**
     * Shared by the text dialog, colorpicker and AddText. It starts white and keeps the last
     * confirmed color, so the next dialog and every rendered text use it.
     */
    int textColor = Color.WHITE;
    private AdView mAdView;
    /**
     * The ListView position is used directly as an index into this array of 14 asset names.
     * List_Adapter and AddText must therefore see the same order.
     */
    String[] font = {"a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF", "h.TTF", "i.TTF", "j.TTF", "k.TTF", "l.TTF", "m.TTF","n.OTF","o.TTF"};
    private InterstitialAd mInterstitialAd;
    /**
     * The view whose rendered drawing cache becomes the saved or shared picture.
     */
    RelativeLayout savelayout;
/**
 * Copies in 1024-byte chunks until read returns -1; a 2500-byte stream is written as 1024, 1024
 * and 452 bytes. Neither stream is closed here, so the caller must close both.
 */
public static void copyStream(InputStream input, OutputStream output)throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit);
    bframe = findViewById(R.id.bframe);
    bgallery = findViewById(R.id.bgallery);
    btext = findViewById(R.id.btext);
    btextremove = findViewById(R.id.btextremove);
    bsave = findViewById(R.id.bsave);
    bshare = findViewById(R.id.bshare);


    // The banner's listener callbacks are empty, so a failed ad load has no effect on the editor.
    MobileAds.initialize(getApplicationContext(), getString(R.string.App_id));
    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
        }
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
        }
        @Override
        public void onAdOpened() {
            super.onAdOpened();
            // Code to be executed when the ad is displayed.
        }
        @Override
        public void onAdLeftApplication() {
            // Code to be executed when the user has left the app.
        }
        @Override
        public void onAdClosed() {
        }
    });
    mAdView.loadAd(adRequest);

    // The interstitial is requested up front so it may already be loaded when the save button is
    // tapped.
    mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
    mInterstitialAd.loadAd(new AdRequest.Builder().build());
    savelayout = findViewById(R.id.saveLayout);
    photosorter = findViewById(R.id.photosorter);
    rlmain = findViewById(R.id.rlchange);
    image = findViewById(R.id.image);
    // Global.frame_pos selects which entry of Global.big1frame is drawn as the frame.
    image.setImageResource(Global.big1frame[Global.frame_pos]);
    // Clearing rlmain first keeps exactly one SandboxView in it. The same clear-then-add step runs
    // again after a crop.
    rlmain.removeAllViews();
    view = new SandboxView(ActivityEdit.this, Global.bmp);
    rlmain.addView(view);

        // The temporary photo goes to the external storage root when it is mounted, and to the
        // app's private files directory otherwise.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        }
        else
        {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    // Each button wraps its action so that a failure is only logged by exception class name.
    // RuntimeException must stay after its subclasses in the catch list, or the code will not
    // compile. NoSuchMethodError is an Error, not a RuntimeException, so it needs its own catch.
    bframe.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                bframe();
            } catch (NullPointerException e) {
                Log.e("Error", "NullPointerException");
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("Error", "ArrayIndexOutOfBoundsException");
            } catch (ClassCastException e) {
                Log.e("Error", "ClassCastException");
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("Error", "ActivityNotFoundException");
            } catch (RuntimeException e) {
                Log.e("Error", "RuntimeException");
            } catch (NoSuchMethodError e) {
                Log.e("Error", "NoSuchMethodError");
            }
        }
    });

    bgallery.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                bgallery();
            } catch (NullPointerException e) {
                Log.e("Error", "NullPointerException");
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("Error", "ArrayIndexOutOfBoundsException");
            } catch (ClassCastException e) {
                Log.e("Error", "ClassCastException");
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("Error", "ActivityNotFoundException");
            } catch (RuntimeException e) {
                Log.e("Error", "RuntimeException");
            } catch (NoSuchMethodError e) {
                Log.e("Error", "NoSuchMethodError");
            }
        }
    });

    btext.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                addtext();
            } catch (NullPointerException e) {
                Log.e("Error", "NullPointerException");
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("Error", "ArrayIndexOutOfBoundsException");
            } catch (ClassCastException e) {
                Log.e("Error", "ClassCastException");
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("Error", "ActivityNotFoundException");
            } catch (RuntimeException e) {
                Log.e("Error", "RuntimeException");
            } catch (NoSuchMethodError e) {
                Log.e("Error", "NoSuchMethodError");
            }
        }
    });

    btextremove.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removes the text images that AddText placed on photosorter.
            photosorter.removeImages1();
        }
    });

    bsave.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When an ad is ready, saving is deferred to the ad's onAdClosed. Otherwise it happens
            // immediately, so each tap leads to one save either way.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                try {
                    saveimg();
                } catch (NullPointerException e) {
                    Log.e("Error", "NullPointerException");
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e("Error", "ArrayIndexOutOfBoundsException");
                } catch (ClassCastException e) {
                    Log.e("Error", "ClassCastException");
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e("Error", "ActivityNotFoundException");
                } catch (RuntimeException e) {
                    Log.e("Error", "RuntimeException");
                } catch (NoSuchMethodError e) {
                    Log.e("Error", "NoSuchMethodError");
                }
            }
        }
    });
    // Any close of this interstitial triggers a save, because save is the only place that shows
    // it.
    mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {

            try {
                saveimg();
            } catch (NullPointerException e) {
                Log.e("Error", "NullPointerException");
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("Error", "ArrayIndexOutOfBoundsException");
            } catch (ClassCastException e) {
                Log.e("Error", "ClassCastException");
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("Error", "ActivityNotFoundException");
            } catch (RuntimeException e) {
                Log.e("Error", "RuntimeException");
            } catch (NoSuchMethodError e) {
                Log.e("Error", "NoSuchMethodError");
            }
        }
    });

    bshare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                shareimg();
            } catch (NullPointerException e) {
                Log.e("Error", "NullPointerException");
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("Error", "ArrayIndexOutOfBoundsException");
            } catch (ClassCastException e) {
                Log.e("Error", "ClassCastException");
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("Error", "ActivityNotFoundException");
            } catch (RuntimeException e) {
                Log.e("Error", "RuntimeException");
            } catch (NoSuchMethodError e) {
                Log.e("Error", "NoSuchMethodError");
            }
        }


    });

    // Returning false leaves the touch unconsumed, so the image view's own handling still runs.
    image.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                if (touchFlag == 1) {
                    touchFlag = 0;
                } else {
                    Log.e("Error", "This is Else Block.");
                }
            } catch (NullPointerException e) {
                Log.e("Error", "NullPointerException");
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("Error", "ArrayIndexOutOfBoundsException");
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("Error", "ActivityNotFoundException");
            } catch (ClassCastException e) {
                Log.e("Error", "ClassCastException");
            } catch (NoClassDefFoundError e) {
                Log.e("Error", "NoClassDefFoundError");
            } catch (Exception e) {
                Log.e("Error", "Exception");
            }
            return false;
        }
    });
}

    /**
     * The dialog is not cancelable, so the user must press Yes or No. Yes resets Global.frame_pos
     * to 0 before opening the frame pager, so the pager starts from the first frame. This activity
     * is not finished here.
     */
    private void bframe() {
    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityEdit.this);
    builder1.setTitle("Warning!");
    builder1.setMessage("Are you sure want to select new frame?").setCancelable(false)
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

             Intent intent = new Intent(getApplicationContext(),ActivityViewPager.class);
                    Global.frame_pos=0;
                    startActivity(intent);


                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
        public void onClick(final DialogInterface dialog, int id) {
            dialog.cancel();

        }
    });
    AlertDialog alert = builder1.create();
    alert.show();

    }

    /**
     * Global.bmp is cleared before the picker opens. Request code 1 routes the picked image to the
     * copy step in onActivityResult.
     */
    private void bgallery() {

    try {
        Global.bmp = null;

				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				startActivityForResult(photoPickerIntent, 1);
			} catch (Exception e) {
                Log.e("Error","Exception");
			}

    }
    /**
     * Builds a translucent text dialog. editAddText and bcolor are stored in fields so that
     * colorpicker can recolor the input. Tapping a font renders the text, makes photosorter
     * visible and closes the dialog.
     */
    private void addtext() {

    try {

        final Dialog dia = new Dialog(ActivityEdit.this, android.R.style.Theme_Translucent_NoTitleBar);
        dia.setCancelable(true);
        dia.setContentView(R.layout.text_dialog);
        editAddText = dia.findViewById(R.id.edtText);
        final Button bclose = dia.findViewById(R.id.btnClose);
        bcolor = dia.findViewById(R.id.bcolor);
        editAddText.setTextColor(textColor);
        bcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    colorpicker();
                } catch (NoSuchMethodError e) {
                    Log.e("Error", "NoSuchMethodError");
                }
            }
        });
        bclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.cancel();
            }
        });

        // The adapter lists the font array, so row positions match font indices.
        List_Adapter adp = new List_Adapter(ActivityEdit.this, font);
        ListView list = dia.findViewById(R.id.list);
        list.setAdapter(adp);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("ShowToast")
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int pos, long id) {
                // Empty input is only logged. Skipping AddText matters because zero-width text
                // would make Bitmap.createBitmap throw. The dialog still closes and photosorter is
                // still shown.
                if (editAddText.getText().toString().equals("")) {
                    Log.e("Error", "Empty");
                } else {
                    AddText(editAddText.getText().toString(), pos);
                }
                if (photosorter.getVisibility() == View.GONE) {
                    photosorter.setVisibility(View.VISIBLE);
                }
                dia.cancel();
            }
        });
        dia.show();
    } catch (NullPointerException e) {
        Log.e("Error", "NullPointerException");
    } catch (ArrayIndexOutOfBoundsException e) {
        Log.e("Error", "ArrayIndexOutOfBoundsException");
    } catch (ClassCastException e) {
        Log.e("Error", "ClassCastException");
    } catch (ActivityNotFoundException e) {
        Log.e("Error", "ActivityNotFoundException");
    } catch (RuntimeException e) {
        Log.e("Error", "RuntimeException");
    } catch (Exception e) {
        Log.e("Error", "Exception");
    }

    }
    /**
     * Captures savelayout as a bitmap and writes it to a new file under a folder named
     * Global.app_name in external storage. The success toast only appears when the write
     * completes.
     */
    private void saveimg() {
    if (touchFlag == 1) {
        touchFlag = 0;
    } else {
        Log.e("Error", "This is Else Block.");
    }
    // getDrawingCache only builds the bitmap while the cache is enabled. Disabling it after a
    // successful write discards the cache, so the next capture reflects current content.
    savelayout.setDrawingCacheEnabled(true);
    try {
        Bitmap bitmap = savelayout.getDrawingCache();

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + Global.app_name);
        myDir.mkdirs();

        // The millisecond timestamp gives each save its own name; with app name X and time 123456,
        // the file is X123456.jpg. The exists/delete check only matters if two saves land on the
        // same millisecond.
        File file = new File(myDir, Global.app_name+(System.currentTimeMillis()) + ".jpg");
        if (file.exists()) file.delete();

        try {

            if (!file.exists()) {
                file.createNewFile();

            }
            try (FileOutputStream ostream = new FileOutputStream(file)) {
                // compress returning false is turned into an IOException. The inner catch prints
                // it, so no toast is shown. With PNG, the quality value 10 has no effect because
                // the format is lossless.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream)) throw new IOException("Not written: " + file);
            }
            savelayout.setDrawingCacheEnabled(false);
            Toast.makeText(getApplicationContext(), "Image saved successfully.", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    } catch (NullPointerException e) {
        Log.e("Error", "NullPointerException");
    } catch (ArrayIndexOutOfBoundsException e) {
        Log.e("Error", "ArrayIndexOutOfBoundsException");
    } catch (ActivityNotFoundException e) {
        Log.e("Error", "ActivityNotFoundException");
    } catch (ClassCastException e) {
        Log.e("Error", "ClassCastException");
    } catch (RuntimeException e) {
        Log.e("Error", "RuntimeException");
    } catch (OutOfMemoryError e) {
        Log.e("Error", "OutOfMemoryError");
    }
    }
    /**
     * Uses the same capture as saveimg, but writes to a fixed folder and file name, so each share
     * replaces the previous file. A write failure returns before any share intent is built.
     */
    private void shareimg() {
    if (touchFlag == 1) {
        touchFlag = 0;
    } else {
        Log.e("Error", "Empty");
    }
    savelayout.setDrawingCacheEnabled(true);
    Bitmap bitmap = savelayout.getDrawingCache();


    String root = Environment.getExternalStorageDirectory().toString();
    File myDir = new File(root + "/2131558448");
    myDir.mkdirs();

    File file = new File(myDir, "2131558448.jpg");
    if (file.exists()) file.delete();

    try {
        if (!file.exists()) {
            file.createNewFile();
        }
        try (FileOutputStream ostream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream)) throw new IOException("Not written: " + file);
        }
        savelayout.setDrawingCacheEnabled(false);
    } catch (Exception e) {
        e.printStackTrace();
        return;
    }

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    // The authority must match a FileProvider declared for this package. getUriForFile throws
    // IllegalArgumentException when the file lies outside that provider's configured paths, and
    // the share button's RuntimeException catch logs it.
    Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_TEXT,Global.share_string+"\n\n"+Global.package_name);
    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
    // Without this flag, the receiving app could not open the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Intent openInChooser = Intent.createChooser(intent, "Share image using");
    startActivity(openInChooser);


    }


/**
 * Only RESULT_OK results are handled, so a cancelled picker or crop leaves the current photo view
 * untouched.
 */
public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {

                try {
                    InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    // Both streams are closed before cropping starts, so the copied file is
                    // complete when CropImage reads it.
                    fileOutputStream.close();
                    inputStream.close();

                startCropImage();

                }
                    
                 catch (ArrayIndexOutOfBoundsException e) {
                    Log.e("Error","ArrayIndexOutOfBoundsException");
                }catch (IndexOutOfBoundsException e) {
                    Log.e("Error","IndexOutOfBoundsException");
                } catch (OutOfMemoryError e) {
                    Log.e("Error","OutOfMemoryError");
                } catch (NullPointerException e) {
                    Log.e("Error","NullPointerException");
                } catch (NumberFormatException e) {
                    Log.e("Error","NumberFormatException");
                } catch (Exception e) {
                    Log.e("Error","Exception");
                }
            } else if (requestCode == 2) {
                try {
                    // A missing image-path extra ends the crop handling without touching the
                    // current photo.
                    String path = imageReturnedIntent.getStringExtra("image-path");
                    if (path == null) {
                        return;
                    }
                    // The cropped picture is read from mFileTemp, the same path passed to
                    // CropImage, not from the returned path. decodeFile returns null when the file
                    // cannot be decoded, and that null then becomes Global.bmp.
                    bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());

                    Global.bmp=bitmap;
                    // The old SandboxView is replaced with one built from the new bitmap.
                    rlmain.removeAllViews();
                    view = new SandboxView(ActivityEdit.this,Global.bmp );
                    rlmain.addView(view);


                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e("Error","ArrayIndexOutOfBoundsException");
                }catch (IndexOutOfBoundsException e) {
                    Log.e("Error","IndexOutOfBoundsException");
                } catch (OutOfMemoryError e) {
                    Log.e("Error","OutOfMemoryError");
                } catch (NullPointerException e) {
                    Log.e("Error","NullPointerException");
                } catch (NumberFormatException e) {
                    Log.e("Error","NumberFormatException");
                } catch (Exception e) {
                    Log.e("Error","Exception");
                }
            }
        }
    }
/**
 * Request code 2 routes CropImage's result to the decode step in onActivityResult.
 */
private void startCropImage() {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        startActivityForResult(intent, 2);
    }
    /**
     * Renders text at size 100 into a bitmap sized to fit it. If ascent is -93.2, descent 24.4 and
     * the measured width 412.3, then baseline = (int)(93.2 + 0.5) = 93, width = (int)(412.8) = 412
     * and height = (int)(93 + 24.4 + 50) = 167. That height leaves 50 extra pixels below the
     * descent. The +0.5 before each int cast rounds the positive values to the nearest pixel.
     */
    public void AddText(String text, int pos) {
    Typeface tf = Typeface.createFromAsset(getAssets(), font[pos]);
    int realHeight;
    int realWidth;

    Paint textPaint = new Paint();
    textPaint.setTextSize(100);
    textPaint.setTypeface(tf);
    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setColor(textColor);

    // Drawing at y = baseline puts the top of the tallest glyph at the top edge of the bitmap.
    float baseline = (int) (-textPaint.ascent() + 0.5f); // ascent() is negative
    realWidth = (int) (textPaint.measureText(text) + 0.5f); // round
    realHeight = (int) (baseline + textPaint.descent() + 50f);
    Bitmap image = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(image);
    canvas.drawText(text, 0, baseline, textPaint);
    Drawable myDrawable = new BitmapDrawable(getResources(), image);
    // The bitmap is wrapped as a Drawable with the activity's resources so photosorter can place
    // it.
    photosorter.loadText(this, myDrawable);

    }
    /**
     * The picker opens on the current textColor. OK updates both the input's color and textColor,
     * so later AddText calls use it, and Cancel keeps the old color. editAddText must already be
     * set, which holds because this is only reached from the text dialog's color button.
     */
    public void colorpicker()
    {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            public void onCancel(AmbilWarnaDialog dialog) {

    }
    public void onOk(AmbilWarnaDialog dialog, int color) {
        editAddText.setTextColor(color);
        textColor = color;
    }
});
dialog.show();
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing ActivityMain forward and removes any activities
     * above it. finish() ensures this editor is not kept in the back stack.
     */
    public void onBackPressed() {
        Intent in=new Intent(getApplicationContext(),ActivityMain.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(in);
    }
public void onDestroy() {
        super.onDestroy();
    }
public void onResume() {
        super.onResume();
    }
public void onPause() {
        super.onPause();


    }
}
