/*
 * An EditText that keeps paragraph prefixes as plain text: numbered paragraphs start with digits
 * followed by "、", and bulleted ones start with "•". A TextWatcher passes each edit to
 * onTextInserted, which continues or ends a list when Enter is typed and renumbers the following
 * lines after deletions. toggleNumbers and toggleBullets add or remove prefixes over the selected
 * lines. RichEditorHelper supplies every line lookup and prefix test, and the attached
 * RichToolbar's number and bullet icons are kept in step with the caret line. setToolbar should be
 * called before the user types, because onTextInserted uses the toolbar without a null check.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 带有自定义监听器和处理程序的EditText，用于管理段落项目符号和编号
 */
public class RichEditor extends InsideScrollViewEditText {
    /**
     * Both flags are static, so every RichEditor shares them. Nothing in this class changes either
     * one, so the watcher's early returns are never taken.
     */
    private static boolean listening = true;
    private static boolean changing = true;
    /**
     * Stays null until setToolbar is called; the toggle methods return early without it.
     */
    private RichToolbar mRichToolbar;

    public RichEditor(Context context) {
        super(context);
        init();
        configureEditor();
        installWatchers();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        configureEditor();
        installWatchers();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        configureEditor();
        installWatchers();
    }

    private void configureEditor() {
        setFocusableInTouchMode(true);
        //设置多行输入，不显示输入建议
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    private void installWatchers() {
        addTextWatcher();
    }

    /**
     * 处理用户输入
     */
    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {

            // Range of the text inserted by the latest change: start, and start plus the inserted
            // length. The two are equal when the change only removed text.
            int indexStart = 0, indexEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listening == false)
                    return;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listening == false)
                    return;
                indexStart = start;
                // For example, typing Enter at offset 10 gives start 10 and count 1, so the range
                // is 10..11 and the newline sits at offset 10.
                indexEnd = start + count;
                if (changing == false)
                    return;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listening == false)
                    return;

                if (changing == false)
                    return;
                // Edits made by onTextInserted re-enter this watcher. Inserted prefixes such as
                // "3、" don't end in a newline, so they trigger nothing, while deletions renumber
                // again.
                onTextInserted(s, indexStart, indexEnd);
            }
        });
    }

    /**
     * start and after are the inserted range from the watcher. after > start means text was added;
     * otherwise the change was a deletion.
     */
    public void onTextInserted(Editable s, int start, int after) {

        if (after > start) {
            // Only a newline at the end of the inserted text counts as Enter, and lineIndex is the
            // line that this newline ends.
            if (s.charAt(after - 1) == '\n') {
                int lineIndex = RichEditorHelper.getLineForOffset(this, after - 1);
                //当前行为真显示号
                if (RichEditorHelper.isNumberedLine(this, lineIndex)) {

                    if (RichEditorHelper.isEmptyNumberedLine(this, lineIndex)) {//上一行内容为空时候，结束:、或1、 显示。用户按下返回键，看作用户要结束 1、 显示
                        // Removes the empty prefix, and numbered lines after it restart at 1.
                        s.delete(RichEditorHelper.getLineStart(this, lineIndex), RichEditorHelper.getLineEnd(this, lineIndex));
                        renumberLines(s, lineIndex, 0);
                        mRichToolbar.setNumberIvSelect(false);
                    } else {//否则不为空，保持正常：
                        // For example, Enter after "2、foo" gives the new line "3、", and the
                        // numbered lines after it become 4, 5 and so on.
                        int i = RichEditorHelper.getLineNumber(this, lineIndex);//上一行序号

                        int startSelectionIndex = RichEditorHelper.getLineStart(this, lineIndex + 1);
                        s.insert(startSelectionIndex, (i + 1) + "、");
                        renumberLines(s, lineIndex + 1, i + 1);
                    }
                } else if (RichEditorHelper.isBulletLine(this, lineIndex)) //当前行为伪显示号
                {

                    if (RichEditorHelper.isEmptyBulletLine(this, lineIndex)) {//上一行内容为空时候，结束·显示。用户按下返回键，看作用户要结束·显示
                        s.delete(RichEditorHelper.getLineStart(this, lineIndex), RichEditorHelper.getLineEnd(this, lineIndex));
                        mRichToolbar.setBulletIvSelect(false);
                    } else {//否则不为空，保持正常；
                        int startSelectionIndex = RichEditorHelper.getLineStart(this, lineIndex + 1);
                        // Bullets carry no number, so no renumbering follows.
                        s.insert(startSelectionIndex, "•");
                    }
                }
            }
        }
        //退格或删除操作
        else {
            // For a deletion, the caret line left after the removal decides how the lines below it
            // are renumbered.
            int deletedLine = RichEditorHelper.getCurrentLine(this);
            //in case editText is empty
            if (deletedLine == -1) {
                return;
            }
            if (RichEditorHelper.isNumberedLine(this, deletedLine)) // Number deletion 1、
            {
                int i = RichEditorHelper.getLineNumber(this, deletedLine);
                // The numbered lines below continue from this line's number.
                renumberLines(s, deletedLine, i);
            } else if (RichEditorHelper.isBulletLine(this, deletedLine)) { // Bullet deletion,
                // Bullet lines and plain lines both make the numbered run below restart at 1.
                renumberLines(s, deletedLine, 0);
            } else {
                renumberLines(s, deletedLine, 0);
            }
        }
    }

    /**
     * Rewrites the numbers of the numbered paragraphs after indexLine, starting at howToNumber +
     * 1. Lines that continue the previous line's paragraph are skipped, a bullet or plain
     * paragraph ends the walk, and nothing happens when indexLine is the last line. Only the
     * digits are replaced, so the "、" stays. Line starts are looked up again on each pass, because
     * a change from 9 to 10 shifts later offsets.
     */
    private void renumberLines(Editable s, int indexLine, int howToNumber) {
        int lastIndex = getLineCount() - 1;
        if (indexLine == lastIndex || indexLine >= lastIndex) {
            return;
        }

        int number = howToNumber + 1;
        for (int i = indexLine + 1; i < lastIndex + 1; i++) {
            //同一段落的续行跳过
            if (RichEditorHelper.isSameParagraph(this, i, i - 1))
                continue;
            if (RichEditorHelper.isNumberedLine(this, i)) {
                int start = RichEditorHelper.getLineStart(this, i);
                int end = start + String.valueOf(RichEditorHelper.getLineNumber(this, i)).length();
                s.replace(start, end, String.valueOf(number));
                number += 1;
            } else if (RichEditorHelper.isBulletLine(this, i)) {
                //ignore
                return;
            } else
                break;
        }

    }

    /**
     * Numbers the first line of each paragraph from beginIndex to endIndex inclusive; continuation
     * lines carry the count forward without being written. For example, howToNumber 1 over three
     * paragraphs writes 1、, 2、 and 3、. It does nothing when beginIndex is the last line or
     * negative, when beginIndex is not below endIndex, or when endIndex is past the last line.
     */
    private void renumberRange(Editable s, int beginIndex, int howToNumber, int endIndex) {
        int lastIndex = getLineCount() - 1;
        if (beginIndex >= lastIndex || beginIndex < 0) {
            return;
        }
        if (beginIndex >= endIndex || endIndex > lastIndex) {
            return;
        }

        int number = 0;
        for (int i = beginIndex; i <= endIndex; i++) {
            //新段落的首行
            if (i > beginIndex && RichEditorHelper.isSameParagraph(this, i, i - 1) == false) {
                number = (howToNumber + 1);
                writeNumberPrefix(s, i, howToNumber);
            }
            else if (i == beginIndex) {
                number = (howToNumber + 1);
                writeNumberPrefix(s, i, howToNumber);
            }
            howToNumber = number;
        }
    }

    /**
     * Makes number the line's prefix: the digits of an existing number are swapped, a "•" becomes
     * "n、", and a plain line gets "n、" inserted at its start.
     */
    private void writeNumberPrefix(Editable s, int i, int number) {
        if (RichEditorHelper.isNumberedLine(this, i)) { //如果已加入编号，请将其替换为当前编号
            int start = RichEditorHelper.getLineStart(this, i);
            int end = start + String.valueOf(RichEditorHelper.getLineNumber(this, i)).length();
            s.replace(start, end, String.valueOf(number));

        } else if (RichEditorHelper.isBulletLine(this, i)) { //如果已标注项目符号，则将其替换为编号
            int start = RichEditorHelper.getLineStart(this, i);
            int end = start + 1;
            s.replace(start, end, number + "、");
        } else { //从头开始插入号码

            int start = RichEditorHelper.getLineStart(this, i);
            s.insert(start, number + "、");

        }
    }

    /**
     * Bullets every line in the inclusive range, continuation lines included, under the same
     * bounds rules as renumberRange.
     */
    private void applyBulletRange(Editable s, int beginIndex, int endIndex) {
        int lastIndex = getLineCount() - 1;
        if (beginIndex >= lastIndex || beginIndex < 0) {
            return;
        }
        if (beginIndex >= endIndex || endIndex > lastIndex) {
            return;
        }

        for (int i = beginIndex; i <= endIndex; i++) {
            applyBullet(s, i);
        }

    }

    private void applyBullet(Editable s, int i) {
        if (RichEditorHelper.isNumberedLine(this, i)) { //如果已加入编号，请将其替换为项目
            int start = RichEditorHelper.getLineStart(this, i);
            // The replaced span covers the digits and the "、", for example three characters for
            // "12、".
            int end = start + (RichEditorHelper.getLineNumber(this, i) + "、").length();
            s.replace(start, end, "•");

        } else if (RichEditorHelper.isBulletLine(this, i)) { //如果已指定项目符号，则忽略
            return;
        } else { //从头开始插入要点
            int start = RichEditorHelper.getLineStart(this, i);
            s.insert(start, "•");
        }
    }

    private void clearBullets(Editable s, int beginIndex, int endIndex) {
        int lastIndex = getLineCount() - 1;
        if (beginIndex >= lastIndex || beginIndex < 0) {
            return;
        }
        if (beginIndex >= endIndex || endIndex > lastIndex) {
            return;
        }

        int i =beginIndex+1;
        if (RichEditorHelper.isSameParagraph(this, beginIndex, i) == false) {

            if (RichEditorHelper.isNumberedLine(this, i)) {//如果编号
                int start = RichEditorHelper.getLineStart(this, i);
                int end = start + (String.valueOf(RichEditorHelper.getLineNumber(this, i)) + "、").length();
                s.replace(start, end, "");
                clearBullets(s, i, endIndex);

            } else if (RichEditorHelper.isBulletLine(this, i)) {//如果项目符号
                int start = RichEditorHelper.getLineStart(this, i);
                int end = start + 1;
                s.replace(start, end, "");
                clearBullets(s, i, endIndex);

            } else {// 如果文字
                clearBullets(s, i, endIndex);
                return;
            }
        } else {//相同段落
            return;
        }


    }

    /**
     * Same walk as clearBullets, and it also strips either kind of prefix from each new paragraph
     * after beginIndex.
     */
    private void clearNumbers(Editable s, int beginIndex, int endIndex) {
        int lastIndex = getLineCount() - 1;
        if (beginIndex >= lastIndex || beginIndex < 0) {
            return;
        }
        if (beginIndex >= endIndex || endIndex > lastIndex) {
            return;
        }

        int i =beginIndex+1;
        if (RichEditorHelper.isSameParagraph(this, beginIndex, i) == false) {

            if (RichEditorHelper.isNumberedLine(this, i)) {//如果编号
                int start = RichEditorHelper.getLineStart(this, i);
                int end = start + (String.valueOf(RichEditorHelper.getLineNumber(this, i)) + "、").length();
                s.replace(start, end, "");
                clearNumbers(s, i, endIndex);

            } else if (RichEditorHelper.isBulletLine(this, i)) {//如果项目符号
                int start = RichEditorHelper.getLineStart(this, i);
                int end = start + 1;
                s.replace(start, end, "");
                clearNumbers(s, i, endIndex);

            }
            else
            {
                clearNumbers(s, i, endIndex);
                return;

            }
        }
        else//相同段落
        {
            return;
        }

    }

    /**
     * Strips a leading "n、" or "•" from line i; a plain line is left as it is.
     */
    private void removePrefix(Editable s, int i) {

        if (RichEditorHelper.isNumberedLine(this, i)) { //如果编号
            int start = RichEditorHelper.getLineStart(this, i);
            int end = start + (String.valueOf(RichEditorHelper.getLineNumber(this, i)) + "、").length();
            s.replace(start, end, "");
        } else if (RichEditorHelper.isBulletLine(this, i)) { //如果项目符号
            int start = RichEditorHelper.getLineStart(this, i);
            int end = start + 1;
            s.replace(start, end, "");
        }
    }

    public void setToolbar(RichToolbar richToolbar) {
        this.mRichToolbar = richToolbar;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mRichToolbar != null) {
            boolean isChecked = false, isBullet = false;
            int lineIndex = RichEditorHelper.getCurrentLine(this);

            if (RichEditorHelper.isNumberedLine(this, lineIndex)) {
                isChecked = true;
            } else if (RichEditorHelper.isBulletLine(this, lineIndex)) {
                isBullet = true;
            }
            mRichToolbar.setNumberIvSelect(isChecked);
            mRichToolbar.setBulletIvSelect(isBullet);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // android.R.id.pasteAsPlainText exists from API 23, where pasted text loses its
            // styling; older versions use the normal paste.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //以纯文本粘贴
                return super.onTextContextMenuItem(android.R.id.pasteAsPlainText);
            } else {
                return super.onTextContextMenuItem(id);
            }
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    /**
     * Adds or removes numbers on the selected lines, then renumbers the numbered run after them so
     * the sequence stays continuous. Does nothing when no toolbar is set.
     */
    public void toggleNumbers(boolean toNumbers) {
        if (mRichToolbar == null)
            return;

        int[] selectionCoords = RichEditorHelper.getSelectedLines(this);

        //添加编号：单行或多行
        if (toNumbers) {
            if (selectionCoords[0] == selectionCoords[1]) {

                int howToNumber = 0;
                int beginLine = selectionCoords[0];

                // A single line continues from the nearest numbered line above it, if there is
                // one. For example, after "2、" the caret line becomes "3、", and the numbered lines
                // below become 4, 5 and so on.
                if (beginLine > 0 && RichEditorHelper.getPreviousLineNumber(this, beginLine) != -1) {
                    howToNumber = RichEditorHelper.getPreviousLineNumber(this, beginLine);
                }
                writeNumberPrefix(getText(), beginLine, howToNumber + 1);
                renumberLines(getText(), beginLine, howToNumber + 1);
                mRichToolbar.setNumberIvSelect(true);
                mRichToolbar.setBulletIvSelect(false);
            } else {//批量

                // For a range, numbering starts one after the previous line's number, or at 1. The
                // run after the last selected line then continues from that line's number, or
                // restarts at 1 if that line has none.
                renumberRange(getText(), selectionCoords[0], (RichEditorHelper.getPreviousLineNumber(this, selectionCoords[0]) != -1) ? RichEditorHelper.getPreviousLineNumber(this, selectionCoords[0]) + 1 : 1, selectionCoords[1]);

                if (RichEditorHelper.getLineNumber(this, selectionCoords[1]) != -1) {
                    renumberLines(getText(),selectionCoords[1], RichEditorHelper.getLineNumber(this, selectionCoords[1]));
                } else {
                    renumberLines(getText(), selectionCoords[1], 0);
                }

                mRichToolbar.setNumberIvSelect(true);
                mRichToolbar.setBulletIvSelect(false);
            }
        } else {
            //单行或多行选择
            if (selectionCoords[0] == selectionCoords[1]) {

                // After the number is removed, the numbered lines below restart at 1.
                removePrefix(getText(), selectionCoords[0]);
                renumberLines(getText(), selectionCoords[0], 0);
                mRichToolbar.setNumberIvSelect(false);
            } else {
                // clearNumbers skips the first selected line, so removePrefix strips it
                // separately.
                clearNumbers(getText(), selectionCoords[0], selectionCoords[1]);
                removePrefix(getText(), selectionCoords[0]);
                renumberLines(getText(), selectionCoords[1], 0);
                mRichToolbar.setNumberIvSelect(false);
            }
        }
    }

    /**
     * Mirrors toggleNumbers for "•" prefixes. Adding bullets also makes the numbered run below
     * restart at 1, since a bullet line carries no number.
     */
    public void toggleBullets(boolean toBullets) {
        if (mRichToolbar == null)
            return;

        int[] selectionCoords = RichEditorHelper.getSelectedLines(this);

        if (toBullets) {
            //单行或多行选择
            if (selectionCoords[0] == selectionCoords[1]) {
                applyBullet(getText(), selectionCoords[0]);
                renumberLines(getText(), selectionCoords[0], 0);
                mRichToolbar.setNumberIvSelect(false);
                mRichToolbar.setBulletIvSelect(true);
            } else {

                applyBulletRange(getText(), selectionCoords[0], selectionCoords[1]);
                renumberLines(getText(), selectionCoords[1], 0);
                mRichToolbar.setNumberIvSelect(false);
                mRichToolbar.setBulletIvSelect(true);
            }
        } else {
            //单行或多行选择
            if (selectionCoords[0] == selectionCoords[1]) {
                removePrefix(getText(), selectionCoords[0]);
                mRichToolbar.setBulletIvSelect(false);
            } else {

                // clearBullets skips the first selected line, which removePrefix then strips.
                clearBullets(getText(), selectionCoords[0], selectionCoords[1]);
                removePrefix(getText(), selectionCoords[0]);
                mRichToolbar.setBulletIvSelect(false);
            }

        }

    }

    private void init() {
    }
}
