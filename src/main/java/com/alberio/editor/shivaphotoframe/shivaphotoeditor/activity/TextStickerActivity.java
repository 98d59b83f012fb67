package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.xw.repo.BubbleSeekBar;

import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.ColorPickerAdapter;
import unnamed.FontStyleAdapter;
import unnamed.TextStickerBubbleListener;

/**
 * Turns typed text, in a font from assets fonts/ and a picked colour, into a bitmap for the
 * background screen, which adds it as a sticker.
 */
public class TextStickerActivity extends BaseActivity implements View.OnClickListener, ColorPickerAdapter.ItemClickListener {
    /**
     * The rendered text; BgEraserImageEdit reads it when this screen returns result code 5.
     */
    public static Bitmap stickerBitmap;

    public int[] colorResIds = new int[]{
            R.color.font_clr1,
            R.color.font_clr2, R.color.font_clr3, R.color.font_clr4,
            R.color.font_clr5, R.color.font_clr6, R.color.font_clr7,
            R.color.font_clr8, R.color.font_clr9, R.color.font_clr10,
            R.color.font_clr11, R.color.font_clr12, R.color.font_clr13,
            R.color.font_clr14, R.color.font_clr15, R.color.font_clr16,
            R.color.font_clr17, R.color.font_clr18, R.color.font_clr19,
            R.color.font_clr20, R.color.font_clr21, R.color.font_clr22,
            R.color.font_clr23, R.color.font_clr24, R.color.font_clr25,
            R.color.font_clr26
    };
    public EditText etText;
    public TextView tvDone;
    public BubbleSeekBar bubbleSeekBar;
    public RecyclerView rvFont, rvColor;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor = Color.BLACK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);

        etText = findViewById(R.id.et_text);
        tvDone = findViewById(R.id.tv_done);
        bubbleSeekBar = findViewById(R.id.bubble_seek_bar);
        rvFont = findViewById(R.id.rv_font);
        rvColor = findViewById(R.id.rv_color);

        bubbleSeekBar.setOnProgressChangedListener(new TextStickerBubbleListener(this));
        tvDone.setOnClickListener(this);
        etText.setTextColor(textColor);

        String[] fontNames;
        try {
            fontNames = getAssets().list("fonts");
        } catch (IOException e) {
            fontNames = new String[0];
        }
        rvFont.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFont.setAdapter(new FontStyleAdapter(this, fontNames));

        rvColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ColorPickerAdapter colorAdapter = new ColorPickerAdapter(this, colorResIds);
        colorAdapter.itemClickListener = this;
        rvColor.setAdapter(colorAdapter);
    }

    /** Called by FontClickListener with a file name under assets fonts/. */
    public void setFont(String fontName) {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        etText.setTypeface(typeface);
    }

    @Override
    public void onColorItemClick(View view, int position) {
        textColor = ContextCompat.getColor(this, colorResIds[position]);
        etText.setTextColor(textColor);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_done) {
            String text = etText.getText().toString();
            if (text.isEmpty()) {
                Toast.makeText(this, "Please type some text", Toast.LENGTH_SHORT).show();
                return;
            }
            stickerBitmap = renderText(text);
            setResult(5);
            finish();
        }
    }

    /** Draws the text, line by line, into a bitmap just as large as the text. */
    public Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(textColor);
        paint.setTextSize(etText.getTextSize());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        String[] lines = text.split("\n", -1);
        float width = 1f;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }
}
