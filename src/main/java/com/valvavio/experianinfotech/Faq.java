package com.valvavio.experianinfotech;

import android.app.Activity;
import android.os.Bundle;

public class Faq extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq);
	}
}
