package com.norvefen.cpf106;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Launcher home screen. Start opens the frame chooser and My Work the gallery; back opens
 * ActivityExit, whose "ACTION_CLOSE" broadcast finishes this screen.
 */
public class ActivityMain extends AppCompatActivity {

	Button bstart, bmywork;

	private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));

		bstart = findViewById(R.id.bstart);
		bmywork = findViewById(R.id.bmywork);

		bstart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pager opens on its first page, so the frame index starts there too.
				Global.frame_pos = 0;
				startActivity(new Intent(ActivityMain.this, ActivityViewPager.class));
			}
		});

		bmywork.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActivityMain.this, ActivityGallary.class));
			}
		});
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(), ActivityExit.class));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
}
