/*
 * Opens the image cropper with guidelines on. The cropper is started from the background editor,
 * so its result comes back to that activity as an activity result.
 */
package com.drabeto.stylist.keyboard.font;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

class CropImageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start(editor);
    }
    final BackgroundCustomeEditor editor;
    CropImageClickListener(BackgroundCustomeEditor editor) {
        this.editor = editor;
    }
}
