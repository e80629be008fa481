package bczp.activity.ui.personal.resume.fragment;

import android.text.Layout;
import android.widget.EditText;

/**
 * Line arithmetic for RichEditor's numbered ("1、") and bulleted ("•") paragraphs. Lines are the
 * editor's displayed lines: a paragraph wider than the editor wraps onto continuation lines, which
 * belong to the same paragraph. Before the editor has been laid out, each paragraph counts as one
 * line.
 */
class RichEditorHelper {

    static final String NUMBER_MARK = "、";
    static final String BULLET = "•";

    private RichEditorHelper() {
    }

    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    static int getLineCount(EditText editText) {
        Layout layout = editText.getLayout();
        if (layout != null) {
            return layout.getLineCount();
        }
        String text = text(editText);
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        return count;
    }

    static int getLineForOffset(EditText editText, int offset) {
        Layout layout = editText.getLayout();
        if (layout != null) {
            return layout.getLineForOffset(offset);
        }
        String text = text(editText);
        int line = 0;
        for (int i = 0; i < Math.min(offset, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    /**
     * The offset where the line begins.
     */
    static int getLineStart(EditText editText, int line) {
        Layout layout = editText.getLayout();
        if (layout != null) {
            return layout.getLineStart(line);
        }
        String text = text(editText);
        int current = 0;
        for (int i = 0; i < text.length() && current < line; i++) {
            if (text.charAt(i) == '\n') {
                current++;
                if (current == line) {
                    return i + 1;
                }
            }
        }
        return line == 0 ? 0 : text.length();
    }

    /**
     * The offset just after the line, its line break included.
     */
    static int getLineEnd(EditText editText, int line) {
        Layout layout = editText.getLayout();
        if (layout != null) {
            return layout.getLineEnd(line);
        }
        String text = text(editText);
        int start = getLineStart(editText, line);
        int end = text.indexOf('\n', start);
        return end < 0 ? text.length() : end + 1;
    }

    /**
     * The line's text without its line break, or "" for a line that does not exist.
     */
    private static String lineText(EditText editText, int line) {
        if (line < 0 || line >= getLineCount(editText)) {
            return "";
        }
        String text = text(editText);
        int start = Math.min(getLineStart(editText, line), text.length());
        int end = Math.min(getLineEnd(editText, line), text.length());
        String value = text.substring(start, Math.max(start, end));
        return value.endsWith("\n") ? value.substring(0, value.length() - 1) : value;
    }

    /**
     * The line the cursor is on, or -1 when the editor is empty or has no cursor.
     */
    static int getCurrentLine(EditText editText) {
        int selection = editText.getSelectionStart();
        if (selection < 0 || text(editText).isEmpty()) {
            return -1;
        }
        return getLineForOffset(editText, selection);
    }

    /**
     * The first and the last line of the selection (both the cursor's line when nothing is
     * selected).
     */
    static int[] getSelectedLines(EditText editText) {
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        return new int[]{getLineForOffset(editText, start), getLineForOffset(editText, end)};
    }

    /**
     * Whether two lines belong to one paragraph, that is no line break lies between their starts.
     */
    static boolean isSameParagraph(EditText editText, int line1, int line2) {
        int count = getLineCount(editText);
        if (line1 < 0 || line2 < 0 || line1 >= count || line2 >= count) {
            return false;
        }
        int from = getLineStart(editText, Math.min(line1, line2));
        int to = getLineStart(editText, Math.max(line1, line2));
        String text = text(editText);
        return text.substring(Math.min(from, text.length()), Math.min(to, text.length())).indexOf('\n') < 0;
    }

    /**
     * The number a numbered line starts with ("12、..." gives 12), or -1.
     */
    static int getLineNumber(EditText editText, int line) {
        String value = lineText(editText, line);
        int mark = value.indexOf(NUMBER_MARK);
        if (mark <= 0) {
            return -1;
        }
        for (int i = 0; i < mark; i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return -1;
            }
        }
        try {
            return Integer.parseInt(value.substring(0, mark));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean isNumberedLine(EditText editText, int line) {
        return getLineNumber(editText, line) != -1;
    }

    /**
     * A numbered line holding nothing after its number ("3、").
     */
    static boolean isEmptyNumberedLine(EditText editText, int line) {
        int number = getLineNumber(editText, line);
        return number != -1 && lineText(editText, line).equals(number + NUMBER_MARK);
    }

    static boolean isBulletLine(EditText editText, int line) {
        return lineText(editText, line).startsWith(BULLET);
    }

    /**
     * A bulleted line holding nothing after its bullet.
     */
    static boolean isEmptyBulletLine(EditText editText, int line) {
        return lineText(editText, line).equals(BULLET);
    }

    /**
     * The number of the paragraph before the line's paragraph, or -1 when there is none or it is
     * not numbered.
     */
    static int getPreviousLineNumber(EditText editText, int line) {
        int first = line;
        // Back to the first line of the line's own paragraph.
        while (first > 0 && isSameParagraph(editText, first, first - 1)) {
            first--;
        }
        int previous = first - 1;
        if (previous < 0) {
            return -1;
        }
        // Back to the first line of the paragraph before.
        while (previous > 0 && isSameParagraph(editText, previous, previous - 1)) {
            previous--;
        }
        return getLineNumber(editText, previous);
    }
}
