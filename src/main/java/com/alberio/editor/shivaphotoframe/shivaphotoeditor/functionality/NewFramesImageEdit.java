/*
 * Shows the activity_new_frames_image_edit layout when created and adds no handlers of its own;
 * everything else comes from BaseActivity.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality;

import android.os.Bundle;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import unnamed.BaseActivity;

public class NewFramesImageEdit extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_frames_image_edit);
    }
}
