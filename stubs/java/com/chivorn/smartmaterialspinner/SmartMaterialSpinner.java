package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the SmartMaterialSpinner library (not served by any registry): a plain spinner
 * that shows the given items in the given typeface. Like any Spinner it reports its selection,
 * the initial one included, to its OnItemSelectedListener after layout.
 */
public class SmartMaterialSpinner<T> extends AppCompatSpinner implements Serializable {
    private Typeface typeface;

    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    /**
     * The library's hint, floating label and search attributes are not read here; items show as
     * plain spinner text.
     */
    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<T> items) {
        setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_spinner_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return styled(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return styled(super.getDropDownView(position, convertView, parent));
            }
        });
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    private View styled(View view) {
        if (typeface != null && view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        return view;
    }
}
