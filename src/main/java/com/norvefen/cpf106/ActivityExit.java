/*
 * Shows an exit screen with a banner ad, a preloaded full-screen interstitial, and nine
 * promoted-app rows with scrolling titles. onCreate sets up every view. The exit button opens the
 * home screen and broadcasts a close action. Cancel, back press and the interstitial's close
 * callback all return to ActivityMain with the same clear-top intent and then finish this
 * activity. A menu dialog offers sharing, rating, a privacy page and other apps, and each app row
 * opens a link after a one-second wait on its own thread, while the lifecycle overrides pass
 * pause, resume and destroy on to the banner.
 */
package com.norvefen.cpf106;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityExit extends AppCompatActivity {
    /**
     * Confirm and cancel buttons. They are looked up and given listeners in onCreate, so they stay
     * null until setContentView has run.
     */
    Button btnexit, btncancel;
    /**
     * Back arrow and menu trigger, looked up after the ad setup. The back arrow stacks
     * ActivityMain on top of this screen, and the menu trigger opens the options dialog.
     */
    LinearLayout ivback, ivhme;
    /**
     * Banner ad view. onPause, onResume and onDestroy pass calls on to it, each behind a null
     * check, so they do nothing if onCreate has not assigned it.
     */
    private AdView mAdView;
    /**
     * Full-screen ad requested once in onCreate. Cancel shows it only if the asynchronous load has
     * finished by the time of the click, and its close callback performs the return to
     * ActivityMain.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Nine tappable rows for promoted apps, numbered 7 to 15. Each is paired with the Global link
     * field and the App string resource of the same number.
     */
    LinearLayout App7,App8,App9,App10,App11,App12,App13,App14,App15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before setContentView so the AppCompat window and theme are
        // ready.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below. Otherwise each lookup returns
        // null and the first setOnClickListener call throws.
        setContentView(R.layout.activity_exit);

        btnexit = findViewById(R.id.btnexit);
        btncancel = findViewById(R.id.btncancel);
        mAdView = findViewById(R.id.adView);
        // This request object serves only the banner; the interstitial builds its own request
        // further down.
        final AdRequest adRequest = new AdRequest.Builder().build();

        // Every callback here is empty except onAdOpened, which only calls the base. A failed
        // banner load therefore leaves the slot blank, with no retry and nothing logged.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // Loading is asynchronous: onCreate carries on at once and the banner fills in later.
        mAdView.loadAd(adRequest);

        // Created with this activity as its context, so the interstitial is tied to this screen.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so the unit can be changed without touching
        // code.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Starting the load here gives it time to finish before the user taps cancel. Nothing in
        // this class requests it again after it is shown or fails.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        btnexit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_MAIN with CATEGORY_HOME resolves to the launcher, so the user lands on
                // the home screen rather than on another screen of the app.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK makes the launcher come up in its own task instead of being stacked
                // onto this app's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Broadcasts the plain action string "ACTION_CLOSE". Any receiver registered for
                // that exact string can react, so a receiver only hears this if it uses the same
                // text.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                // Finishing after the broadcast also removes this screen, so it is not left
                // waiting in the back stack.
                finish();
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false both while the request is still running and after it failed.
                // In either case the user goes straight back without waiting.
                if (mInterstitialAd.isLoaded()) {
                    // show only displays the ad. On this path the return to ActivityMain happens
                    // in the interstitial listener's onAdClosed, so this activity stays underneath
                    // until the ad is dismissed.
                    mInterstitialAd.show();
                } else {
                    // Fallback path using the same intent as onAdClosed and onBackPressed, so
                    // every way out of this screen except the exit button and the back arrow lands
                    // on ActivityMain the same way.
                    Intent exit = new Intent(getApplicationContext(), ActivityMain.class);
                    // With CLEAR_TOP, if ActivityMain is already in the back stack, the activities
                    // above it are removed and that instance is brought forward instead of a new
                    // copy being stacked.
                    exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(exit);
                    // Finishing keeps this exit screen from lingering below ActivityMain in the
                    // back stack.
                    finish();
                }
            }
        });

        // This listener is set inside onCreate, before any click can be handled, so it is always
        // in place by the time cancel calls show.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Runs when the user dismisses the interstitial and completes the cancel action
                // that show put off.
                Intent exit = new Intent(getApplicationContext(), ActivityMain.class);
                exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(exit);
                finish();


            }
        });

        // ivmianhome is the id the layout gives the menu trigger, which this code stores as ivhme.
        ivback = findViewById(R.id.ivback);
        ivhme = findViewById(R.id.ivmianhome);
        ivback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A plain intent with no CLEAR_TOP and no finish. Unlike cancel, this stacks
                // ActivityMain on top and leaves this screen in the back stack, so pressing back
                // from there returns here.
                Intent back = new Intent(ActivityExit.this, ActivityMain.class);
                startActivity(back);
            }
        });
        ivhme.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The outer try wraps building and showing the dialog. Any failure is logged by
                // exception type name only, with no message or stack trace.
                try {
                    // The labels also act as keys: the click handler compares the chosen label
                    // text, so changing a label here means changing its equals check too.
                    final CharSequence[] items = {"Share this app",
                            "Like Us", "Our apps",
                            "Privacy Policy"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            ActivityExit.this);

                    // The callback receives the tapped row index and reads the label back from
                    // items. For example, tapping the third row gives item 2, "Our apps"; that
                    // matches none of the explicit checks and drops to the final else.
                    builder.setItems(items,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int item) {

                                    // Shares one plain-text string made by appending
                                    // Global.package_name to Global.share_string.
                                    if (items[item].equals("Share this app")) {

                                        try {
                                            Intent sendIntent = new Intent();
                                            sendIntent.setAction(Intent.ACTION_SEND);
                                            sendIntent
                                                    .putExtra(
                                                            Intent.EXTRA_TEXT,
                                                            Global.share_string
                                                                    + Global.package_name);
                                            // The MIME type decides which apps the system offers
                                            // as share targets.
                                            sendIntent.setType("text/plain");
                                            // No chooser is used, so the system picks a handler or
                                            // asks for one. If no app can handle the send, the
                                            // ActivityNotFoundException falls to the final catch
                                            // of Exception and is only logged.
                                            startActivity(sendIntent);

                                        } catch (NumberFormatException e) {
                                            // Catches go from narrow to wide because Java rejects
                                            // a subclass catch placed after its superclass.
                                            // NoSuchMethodError is an Error rather than an
                                            // Exception, so only its own clause can catch it.
                                            Log.e("Error",
                                                    "NumberFormatException");
                                        } catch (NoSuchMethodError e) {
                                            Log.e("Error",
                                                    "NoSuchMethodError");
                                        } catch (IllegalArgumentException e) {
                                            Log.e("Error",
                                                    "IllegalArgumentException");
                                        } catch (NullPointerException e) {
                                            Log.e("Error",
                                                    "NullPointerException");
                                        } catch (Exception e) {
                                            Log.e("Error", "Exception");
                                        }

                                    } else if (items[item]
                                            .equals("Like Us")) {
                                        try {
                                            // Here Global.package_name is parsed as the whole URI
                                            // to open, while the share item treats it as text
                                            // added to another string.
                                            Uri uri = Uri
                                                    .parse(Global.package_name);
                                            // ACTION_VIEW on a URI lets the system choose a
                                            // handler from the URI itself, such as a store app or
                                            // a browser.
                                            Intent myAppLinkToMarket = new Intent(
                                                    Intent.ACTION_VIEW, uri);
                                            try {
                                                // The inner try turns the "no app can open this"
                                                // case into a visible toast; the outer catches only
                                                // write to the log.
                                                startActivity(myAppLinkToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        " Unable to find market app",
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }
                                        } catch (NumberFormatException e) {
                                            Log.e("Error",
                                                    "NumberFormatException");
                                        } catch (NoSuchMethodError e) {
                                            Log.e("Error", "NoSuchMethodError");
                                        } catch (IllegalArgumentException e) {
                                            Log.e("Error",
                                                    "IllegalArgumentException");
                                        } catch (NullPointerException e) {
                                            Log.e("Error",
                                                    "NullPointerException");
                                        } catch (Exception e) {
                                            Log.e("Error", "Exception");
                                        }
                                    } else if (items[item].equals("Privacy Policy")) {
                                        try {
                                            // Opens Global.policy_link using the same view intent
                                            // and toast fallback as the rating item.
                                            Uri uri = Uri
                                                    .parse(Global.policy_link);
                                            Intent myAppLinkToMarket = new Intent(
                                                    Intent.ACTION_VIEW, uri);
                                            try {
                                                startActivity(myAppLinkToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        " Unable to find market app",
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }
                                        } catch (NumberFormatException e) {
                                            Log.e("Error",
                                                    "NumberFormatException");
                                        } catch (NoSuchMethodError e) {
                                            Log.e("Error", "NoSuchMethodError");
                                        } catch (IllegalArgumentException e) {
                                            Log.e("Error",
                                                    "IllegalArgumentException");
                                        } catch (NullPointerException e) {
                                            Log.e("Error",
                                                    "NullPointerException");
                                        } catch (Exception e) {
                                            Log.e("Error", "Exception");
                                        }
                                    } else {
                                        try {
                                            // Reached only for "Our apps", the one label left
                                            // after the three checks, and opens
                                            // Global.account_string.
                                            Uri uri = Uri
                                                    .parse(Global.account_string);
                                            Intent myAppLinkToMarket = new Intent(
                                                    Intent.ACTION_VIEW, uri);
                                            try {
                                                startActivity(myAppLinkToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        " Unable to find market app",
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                            }
                                        } catch (NumberFormatException e) {
                                            Log.e("Error",
                                                    "NumberFormatException");
                                        } catch (NoSuchMethodError e) {
                                            Log.e("Error", "NoSuchMethodError");
                                        } catch (IllegalArgumentException e) {
                                            Log.e("Error",
                                                    "IllegalArgumentException");
                                        } catch (NullPointerException e) {
                                            Log.e("Error",
                                                    "NullPointerException");
                                        } catch (Exception e) {
                                            Log.e("Error", "Exception");
                                        }
                                    }

                                }
                            });

                    // A new dialog is built on every tap of the menu trigger, so no dialog state
                    // carries over from one opening to the next.
                    AlertDialog alert = builder.create();

                    alert.show();
                } catch (NumberFormatException e) {
                    Log.e("Error",
                            "NumberFormatException");
                } catch (NoSuchMethodError e) {
                    Log.e("Error", "NoSuchMethodError");
                } catch (IllegalArgumentException e) {
                    Log.e("Error",
                            "IllegalArgumentException");
                } catch (NullPointerException e) {
                    Log.e("Error",
                            "NullPointerException");
                } catch (Exception e) {
                    Log.e("Error", "Exception");
                }
            }
        });

        // The nine rows are looked up by id. Each gets a listener below that differs only in which
        // Global link field it opens.
        App7 = findViewById(R.id.AppLink7);
        App8 = findViewById(R.id.AppLink8);
        App9 = findViewById(R.id.AppLink9);
        App10 = findViewById(R.id.AppLink10);
        App11 = findViewById(R.id.AppLink11);
        App12 = findViewById(R.id.AppLink12);
        App13 = findViewById(R.id.AppLink13);
        App14 = findViewById(R.id.AppLink14);
        App15 = findViewById(R.id.AppLink15);

        // Seventh row. The tap starts a background thread that waits one second and then opens
        // Global.app_seven.
        App7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new thread is created per tap, so tapping the same row twice within the wait
                // starts two threads and opens the link twice.
                Thread background = new Thread() {
                    public void run() {
                        // The outer try exists for the sleep: Thread.sleep can throw
                        // InterruptedException, which the last catch logs as "Empty".
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // The link string is parsed as it is. If it names nothing an
                                // installed app can view, the failure only shows up when
                                // startActivity runs.
                                Uri uri = Uri.parse(Global.app_seven);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    // Called on the background thread once the one-second wait
                                    // ends.
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Executes on the main thread through runOnUiThread,
                                            // which the worker thread used to post it.
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                // These catches run on the worker thread and only log, so the user
                                // sees nothing for these failures.
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            // Reached when the sleep is interrupted. The link is then not opened
                            // at all.
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Eighth row: the same delayed launch as the seventh, reading Global.app_eight instead.
        App8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // The field read here is the only thing that tells this row apart.
                                // A wrong field would send the row to another link with no error.
                                Uri uri = Uri.parse(Global.app_eight);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    // If no installed app can view this URI, the user gets the
                                    // toast; every other failure is only logged.
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Ninth row, paired with the App9 title below and the link in Global.app_nine.
        App9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // Reads Global.app_nine when the thread runs, not when the
                                // listener is set, so the value current at tap time plus one
                                // second is used.
                                Uri uri = Uri.parse(Global.app_nine);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Tenth row. Like the others, the thread closes over this activity and uses it for
        // startActivity and runOnUiThread after the wait.
        App10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // Opens Global.app_ten with the same toast fallback when no
                                // handler exists.
                                Uri uri = Uri.parse(Global.app_ten);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });
        // Eleventh row, opening Global.app_eleven after the one-second wait.
        App11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                Uri uri = Uri.parse(Global.app_eleven);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    // A missing handler is reported by a toast posted back to the
                                    // main thread, because a Toast needs the UI thread.
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Twelfth row, paired with the App12 title and Global.app_twelve.
        App12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // The link is parsed on the worker thread. Parsing does no network
                                // work, so the thread exists only for the delay.
                                Uri uri = Uri.parse(Global.app_twelve);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Thirteenth row, paired with the App13 title and Global.app_thirteen.
        App13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // Field names follow the row numbers, so adding a row means a new
                                // Global field, a row id, a title id and a string resource.
                                Uri uri = Uri.parse(Global.app_thirteen);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Fourteenth row. Its link field is spelled app_forteen and its title id adForteen, and
        // both must be used as spelled.
        App14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // Reads Global.app_forteen, the field matching this row.
                                Uri uri = Uri.parse(Global.app_forteen);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Fifteenth and last row, opening Global.app_fifteen after the wait.
        App15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            // Thread will sleep for one second
                            sleep(1 * 1000);

                            try {
                                // Same view intent as the rows above; the whole handler is
                                // duplicated for each row rather than shared.
                                Uri uri = Uri.parse(Global.app_fifteen);
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Toasts must be shown from the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    " Unable to find market app",
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (NumberFormatException e) {
                                Log.e("Error",
                                        "NumberFormatException");
                            } catch (NoSuchMethodError e) {
                                Log.e("Error", "NoSuchMethodError");
                            } catch (IllegalArgumentException e) {
                                Log.e("Error",
                                        "IllegalArgumentException");
                            } catch (NullPointerException e) {
                                Log.e("Error",
                                        "NullPointerException");
                            } catch (Exception e) {
                                Log.e("Error", "Exception");
                            }
                        } catch (Exception e) {
                            // An interrupted sleep lands here and the link is skipped, as in every
                            // row.
                            Log.e("Error", "Empty");
                        }
                    }
                };

                // start thread
                background.start();
            }
        });

        // Titles for the nine rows. A marquee only scrolls when the TextView is single-line and
        // selected or focused, which is why each block sets both.
        TextView mTitle1 = findViewById(R.id.adSeven);
        // Set text to scroll ad view
        mTitle1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Title text comes from the App string resource of the same number as the row it labels.
        mTitle1.setText(R.string.App7);
        // Selection stands in for focus, so the marquee runs even though the view never takes
        // focus; without it the text would just be cut off.
        mTitle1.setSelected(true);
        // Single-line mode is needed for marquee ellipsizing to apply.
        mTitle1.setSingleLine(true);

        // Eighth title, built the same way as the seventh.
        TextView mTitle2 = findViewById(R.id.adEight);
        // Set text to scroll ad view
        mTitle2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle2.setText(R.string.App8);
        mTitle2.setSelected(true);
        mTitle2.setSingleLine(true);

        // Ninth title; the marquee starts as soon as the view is laid out, since selection is
        // already set.
        TextView mTitle3 = findViewById(R.id.adNine);
        // Set text to scroll ad view
        mTitle3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle3.setText(R.string.App9);
        mTitle3.setSelected(true);
        mTitle3.setSingleLine(true);

        // Tenth title, labelling the row that opens Global.app_ten.
        TextView mTitle4 = findViewById(R.id.adTen);
        // Set text to scroll ad view
        mTitle4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle4.setText(R.string.App10);
        mTitle4.setSelected(true);
        mTitle4.setSingleLine(true);

        // Eleventh title, with the same four setup calls.
        TextView mTitle5 = findViewById(R.id.adEleven);
        // Set text to scroll ad view
        mTitle5.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle5.setText(R.string.App11);
        mTitle5.setSelected(true);
        mTitle5.setSingleLine(true);

        // Twelfth title, paired with the App12 row.
        TextView mTitle6 = findViewById(R.id.adTwelve);
        // Set text to scroll ad view
        mTitle6.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle6.setText(R.string.App12);
        mTitle6.setSelected(true);
        mTitle6.setSingleLine(true);

        // Thirteenth title, paired with the App13 row.
        TextView mTitle7 = findViewById(R.id.adThirteen);
        // Set text to scroll ad view
        mTitle7.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle7.setText(R.string.App13);
        mTitle7.setSelected(true);
        mTitle7.setSingleLine(true);

        // Fourteenth title; its view id is spelled adForteen in the layout.
        TextView mTitle8 = findViewById(R.id.adForteen);
        // Set text to scroll ad view
        mTitle8.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle8.setText(R.string.App14);
        mTitle8.setSelected(true);
        mTitle8.setSingleLine(true);

        // Fifteenth and last title, after which onCreate returns with every listener in place.
        TextView mTitle9 = findViewById(R.id.adFifteen);
        // Set text to scroll ad view
        mTitle9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle9.setText(R.string.App15);
        mTitle9.setSelected(true);
        mTitle9.setSingleLine(true);
    }


    /**
     * Replaces the default back behaviour, which would simply finish this screen, with the same
     * clear-top return to ActivityMain that cancel uses. No interstitial is shown on this path.
     */
    public void onBackPressed() {
        Intent exit = new Intent(getApplicationContext(), ActivityMain.class);
        exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(exit);
        finish();

    }


    /**
     * Destroys the banner first, so its resources are released before the base class tears down
     * the activity.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Lets the banner resume refreshing when the screen comes back to the foreground.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pausing the banner stops its refreshing while this screen is not in the foreground;
        // onResume undoes this.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

}
