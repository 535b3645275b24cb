package com.dalretec.record.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the video record and preview screens; each screen sets its own window and content.
 */
public class RecordBaseActivity extends AppCompatActivity {
}
