/*
 * Screen for choosing the keyboard size. The chosen size is stored as a string under
 * PreferenceKeys.KEYBOARD_SIZE, with the medium size string resource as the default.
 * selectKeyboardSize maps a stored string to one of five check icons, and applyKeyboardSize saves
 * the string and marks that icon. On create the soft keyboard is toggled on so the user can see
 * it. ApplySizeTask hides the keyboard, applies a SizeSelection on the UI thread and toggles the
 * keyboard again.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dont.do_.PreferenceKeys;

public class ResizeKeyboard extends androidx.appcompat.app.AppCompatActivity
{

    private SharedPreferences.Editor prefsEditor;
    RelativeLayout largestLayout, largeLayout, mediumLayout, smallLayout, smallestLayout;
    /**
     * May be null; onPause and onResume check for that before hiding the keyboard through it.
     */
    View focusedView;
    /**
     * The size string loaded from preferences in onCreate.
     */
    String selectedSize;
    ImageView largestCheck, largeCheck, mediumCheck, smallCheck, smallestCheck;
    private SharedPreferences prefs;

    /**
     * commit() stores the size synchronously. All five icons are then reset and only the chosen
     * one is checked, so exactly one icon shows as selected.
     */
    public void applyKeyboardSize(ImageView selectedLayoutCheck, String layoutSizePref)
    {
        prefsEditor.putString(PreferenceKeys.KEYBOARD_SIZE, layoutSizePref);
        prefsEditor.commit();

        largestCheck.setImageResource(R.drawable.ic_uncheck_circle_black_24dp);
        largeCheck.setImageResource(R.drawable.ic_uncheck_circle_black_24dp);
        mediumCheck.setImageResource(R.drawable.ic_uncheck_circle_black_24dp);
        smallCheck.setImageResource(R.drawable.ic_uncheck_circle_black_24dp);
        smallestCheck.setImageResource(R.drawable.ic_uncheck_circle_black_24dp);

        selectedLayoutCheck.setImageResource(R.drawable.ic_check_circle_black_24dp);

    }

    /**
     * Compares the value with the five size string resources in turn; a value that matches none of
     * them leaves both the preference and the icons unchanged.
     */
    public void selectKeyboardSize(String layoutSizePref)
    {
        // Example: a stored value equal to the Keyboard_Zise_Large string matches the second test,
        // checks largeCheck, and writes the same string back.
        if (layoutSizePref.equals(getResources().getString(R.string.Keyboard_Zise_Largest)))
        {

            applyKeyboardSize(largestCheck, layoutSizePref);
        } else if (layoutSizePref.equals(getResources().getString(R.string.Keyboard_Zise_Large)))
        {

            applyKeyboardSize(largeCheck, layoutSizePref);
        } else if (layoutSizePref.equals(getResources().getString(R.string.Keyboard_Zise_Medium)))
        {

            applyKeyboardSize(mediumCheck, layoutSizePref);
        } else if (layoutSizePref.equals(getResources().getString(R.string.Keyboard_Zise_Small)))
        {

            applyKeyboardSize(smallCheck, layoutSizePref);
        } else if (layoutSizePref.equals(getResources().getString(R.string.Keyboard_Zise_Smallest)))
        {

            applyKeyboardSize(smallestCheck, layoutSizePref);
        }

    }

    public void hideKeyboard(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput shows the soft keyboard if it is hidden and hides it if it is shown;
     * SHOW_FORCED makes a show stay until it is dismissed explicitly.
     */
    public void toggleKeyboard()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resize_keyboard);

        prefs = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        getSupportActionBar().hide();

        largestLayout = findViewById(R.id.linear_largest);
        largeLayout = findViewById(R.id.linear_large);
        mediumLayout = findViewById(R.id.linear_medium);
        smallLayout = findViewById(R.id.linear_small);
        smallestLayout = findViewById(R.id.linear_smallest);

        largestCheck = findViewById(R.id.selected_largest);
        largeCheck = findViewById(R.id.selected_large);
        mediumCheck = findViewById(R.id.selected_medium);
        smallCheck = findViewById(R.id.selected_small);
        smallestCheck = findViewById(R.id.selected_smallest);

        TextView header = findViewById(R.id.fancyheader);

        Typeface tf = Typeface.createFromAsset(getAssets(), "impregnable.ttf");
        header.setTypeface(tf);

        // Falls back to the medium size string when nothing has been stored.
        selectedSize = prefs.getString(PreferenceKeys.KEYBOARD_SIZE, getResources().getString(R.string.Keyboard_Zise_Medium));

        // Also recommits the loaded value, because applyKeyboardSize always writes the preference.
        selectKeyboardSize(selectedSize);

        // Called after the icons are set, so the keyboard comes up while this screen already shows
        // the current size.
        toggleKeyboard();

        // Each of the five rows gets its own listener class holding this activity.
        largestLayout.setOnClickListener(new LargestResizeClickListener(this));

        largeLayout.setOnClickListener(new LargeResizeClickListener(this));

        mediumLayout.setOnClickListener(new ResizeMediumClickListener(this));

        smallLayout.setOnClickListener(new ResizeSmallClickListener(this));

        smallestLayout.setOnClickListener(new ResizeButtonListener(this));

    }

    @Override
    protected void onPause()
    {
        // Hides the keyboard when the screen loses or regains focus, provided a view to hide it
        // from is known.
        if (focusedView != null)
        {
            hideKeyboard(focusedView);
        }
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        if (focusedView != null)
        {
            hideKeyboard(focusedView);
        }
        super.onResume();
    }


    /**
     * Callbacks run in this order: onPreExecute on the UI thread, doInBackground on a worker
     * thread, then onPostExecute on the UI thread. Only the first SizeSelection passed in is used.
     */
    class ApplySizeTask extends AsyncTask<SizeSelection, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            hideKeyboard(focusedView);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(SizeSelection... selections)
        {
            // applyKeyboardSize changes ImageViews, so it runs on the main thread, before
            // onPostExecute.
            runOnUiThread(() -> applyKeyboardSize(selections[0].checkView, selections[0].sizeValue));

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // The keyboard was hidden in onPreExecute, so toggling here shows it again after the
            // new size is stored.
            toggleKeyboard();
            super.onPostExecute(result);
        }
    }

    /**
     * Pairs a check icon with its size string so that ApplySizeTask can receive both as one
     * argument.
     */
    public class SizeSelection
    {


        ImageView checkView;
        String sizeValue;

        SizeSelection(ImageView checkView, String sizeValue)
        {
            this.checkView = checkView;
            this.sizeValue = sizeValue;
        }
    }


}
