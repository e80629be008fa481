/*
 * A text watcher that caps an EditText at maxLen characters as the user types. It keeps the cursor
 * within the shortened text and writes the current length into a counter TextView. The counter
 * always divides by the fixed MAX_TEXT_COUNT of 200, whatever maxLen is.
 */
package bczp.activity.ui.circle.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

public class MyTextWatcher implements TextWatcher{

    private String TAG = "MyTextWatcher";

    public static final int MAX_TEXT_COUNT = 200;

    private EditText editText ;
    private TextView wordCountDesc;
    private int maxLen = 0 ;

    public MyTextWatcher(int maxLen, EditText editText , TextView wordCountDesc){
        this.maxLen = maxLen ;
        this.editText = editText;
        this.wordCountDesc = wordCountDesc ;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        Editable editable = editText.getText();
        int wordLen = editable.length() ;

        // Example: with maxLen 10, pasting that brings the text to 12 characters with the cursor
        // at 12 cuts the text to 10 characters, and the cursor is clamped to 10.
        if (wordLen >maxLen){
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0,maxLen);
            editText.setText(newStr);
            editable = editText.getText();

            int newLen = editable.length();
            if (selEndIndex > newLen)
            {
                selEndIndex = editable.length();
                wordCountDesc.setText(newLen+"/"+MAX_TEXT_COUNT);
            }
            else {
                wordCountDesc.setText(newLen+"/"+MAX_TEXT_COUNT);
            }
            // setText moves the cursor, so the saved end position, limited to the new length, is
            // restored here.
            Selection.setSelection(editable,selEndIndex);
        }else {
            wordCountDesc.setText(wordLen + "/" + MAX_TEXT_COUNT);
            Log.d(TAG,"wordLen = "+wordLen);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {}

}
