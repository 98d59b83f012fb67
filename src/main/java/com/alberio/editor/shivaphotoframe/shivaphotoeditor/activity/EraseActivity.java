package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import unnamed.BaseActivity;

// SKELETON: to be written.
public class EraseActivity extends BaseActivity {
}
