import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Text buffer behind a focused text-input box: the text (lines split by '\n'), a caret, a
 * selection between anchor and caret, and the range of lines shown. The trailing int/byte
 * argument of each method is a caller's guard value and is ignored.
 */
public class TextEditor {

   StringBuilder text;
   /** Caret index in text; the selection runs between anchor and caret. */
   int caret;
   int anchor;
   boolean active;
   boolean ready;
   /** 0: enter inserts a newline; otherwise enter submits. */
   int enterMode;
   boolean multiline;
   /** Number of lines the box shows. */
   int visibleLines;
   /** Index of the first shown line. */
   int firstVisibleLine;

   TextEditor(String text, int enterMode, boolean multiline, int visibleLines) {
      this.text = new StringBuilder(text == null ? "" : text);
      this.caret = this.anchor = this.text.length();
      this.enterMode = enterMode;
      this.multiline = multiline;
      this.visibleLines = visibleLines;
      this.active = true;
      this.ready = true;
   }

   boolean isActive(int guard) {
      return active;
   }

   boolean isReady(int guard) {
      return ready;
   }

   int getEnterMode(int guard) {
      return enterMode;
   }

   boolean isMultiline(byte guard) {
      return multiline;
   }

   // ---- editing ----

   /** Inserts (char) ch at the caret, replacing any selection. */
   void insertChar(int ch, int guard) {
      replaceSelection(String.valueOf((char) ch));
   }

   /** Adds (char) ch at the end of the text; caret to the end, selection dropped. */
   void appendChar(int ch, int guard) {
      text.append((char) ch);
      moveCaret(text.length(), false);
   }

   void insertLineBreak(int ch, int guard) {
      insertChar(ch, guard);
   }

   void selectAll(byte guard) {
      anchor = 0;
      caret = text.length();
   }

   /** Copies the selected text; nothing selected: nothing copied. */
   void copyTo(Clipboard clipboard, int guard) {
      if (caret != anchor) {
         String s = text.substring(Math.min(caret, anchor), Math.max(caret, anchor));
         clipboard.setContents(new StringSelection(s), null);
      }
   }

   void cutTo(Clipboard clipboard, int guard) {
      copyTo(clipboard, guard);
      replaceSelection("");
   }

   /** Inserts the clipboard's string contents at the caret, replacing the selection. */
   static void pasteFrom(TextEditor editor, Clipboard clipboard, int guard) {
      try {
         Object data = clipboard.getData(DataFlavor.stringFlavor);
         if (data instanceof String) {
            editor.replaceSelection((String) data);
         }
      } catch (UnsupportedFlavorException | IOException e) {
         // no string contents: nothing to paste
      }
   }

   /** Removes the selection, or else the character before the caret. */
   static void deleteBackward(TextEditor editor, int guard) {
      if (editor.caret == editor.anchor) {
         editor.anchor = Math.max(0, editor.caret - 1);
      }
      editor.replaceSelection("");
   }

   /** Removes the selection, or else the character after the caret. */
   static void deleteForward(TextEditor editor, int guard) {
      if (editor.caret == editor.anchor) {
         editor.anchor = Math.min(editor.text.length(), editor.caret + 1);
      }
      editor.replaceSelection("");
   }

   /** Removes the selection, or else back to the previous word boundary. */
   void deleteWordBackward(byte guard) {
      if (caret == anchor) {
         anchor = wordLeft(caret);
      }
      replaceSelection("");
   }

   /** Removes the selection, or else up to the next word boundary. */
   void deleteWordForward(int guard) {
      if (caret == anchor) {
         anchor = wordRight(caret);
      }
      replaceSelection("");
   }

   void clearText(int guard) {
      text.setLength(0);
      caret = anchor = 0;
      firstVisibleLine = 0;
   }

   // ---- caret moves (shift extends the selection) ----

   void moveLeft(boolean shift, byte guard) {
      moveCaret(caret - 1, shift);
   }

   void moveRight(boolean shift, int guard) {
      moveCaret(caret + 1, shift);
   }

   void moveUp(boolean shift, byte guard) {
      moveToLine(lineOf(caret) - 1, shift);
   }

   void moveDown(boolean shift, int guard) {
      moveToLine(lineOf(caret) + 1, shift);
   }

   void moveWordLeft(boolean shift, byte guard) {
      moveCaret(wordLeft(caret), shift);
   }

   void moveWordRight(boolean shift, byte guard) {
      moveCaret(wordRight(caret), shift);
   }

   void moveToStart(boolean shift, byte guard) {
      moveCaret(0, shift);
   }

   void moveToEnd(boolean shift, int guard) {
      moveCaret(text.length(), shift);
   }

   void moveToLineStart(boolean shift, int guard) {
      moveCaret(lineStart(caret), shift);
   }

   void moveToLineEnd(boolean shift, byte guard) {
      moveCaret(lineEnd(caret), shift);
   }

   static void pageUp(TextEditor editor, boolean shift, int guard) {
      editor.moveToLine(editor.lineOf(editor.caret) - editor.page(), shift);
   }

   void pageDown(boolean shift, byte guard) {
      moveToLine(lineOf(caret) + page(), shift);
   }

   /** Puts the caret on the first shown line. */
   static void jumpPageUp(TextEditor editor, boolean shift, int guard) {
      editor.moveToLine(editor.firstVisibleLine, shift);
   }

   /** Puts the caret on the last shown line. */
   void jumpPageDown(boolean shift, int guard) {
      moveToLine(firstVisibleLine + page() - 1, shift);
   }

   // ---- scrolling (the caret stays) ----

   void scrollUp(int guard) {
      scrollTo(firstVisibleLine - 1);
   }

   void scrollDown(int guard) {
      scrollTo(firstVisibleLine + 1);
   }

   void scrollToTop(int guard) {
      scrollTo(0);
   }

   void scrollToBottom(int guard) {
      scrollTo(lineCount());
   }

   // ---- helpers ----

   /** Replaces the selection (possibly empty) with s; the caret goes after s. */
   private void replaceSelection(String s) {
      int start = Math.min(caret, anchor);
      text.replace(start, Math.max(caret, anchor), s);
      moveCaret(start + s.length(), false);
   }

   /** Moves the caret (clamped to the text); without shift the selection collapses. */
   private void moveCaret(int pos, boolean shift) {
      caret = Math.max(0, Math.min(text.length(), pos));
      if (!shift) {
         anchor = caret;
      }
      int line = lineOf(caret);
      int first = firstVisibleLine;
      if (line < first) {
         first = line;
      } else if (line >= first + page()) {
         first = line - page() + 1;
      }
      scrollTo(first);
   }

   /** Moves the caret to the given line (clamped), keeping the column where the line allows. */
   private void moveToLine(int line, boolean shift) {
      int column = caret - lineStart(caret);
      line = Math.max(0, Math.min(lineCount() - 1, line));
      int start = 0;
      for (int i = 0; i < line; i++) {
         start = text.indexOf("\n", start) + 1;
      }
      moveCaret(Math.min(start + column, lineEnd(start)), shift);
   }

   private void scrollTo(int line) {
      firstVisibleLine = Math.max(0, Math.min(lineCount() - page(), line));
   }

   private int page() {
      return Math.max(1, visibleLines);
   }

   private int lineStart(int pos) {
      return text.lastIndexOf("\n", pos - 1) + 1;
   }

   private int lineEnd(int pos) {
      int end = text.indexOf("\n", pos);
      return end < 0 ? text.length() : end;
   }

   private int lineOf(int pos) {
      int line = 0;
      for (int i = 0; i < pos; i++) {
         if (text.charAt(i) == '\n') {
            line++;
         }
      }
      return line;
   }

   private int lineCount() {
      return lineOf(text.length()) + 1;
   }

   /** 0 for whitespace, 1 for letters/digits, 2 for anything else. */
   private int charClass(int pos) {
      char c = text.charAt(pos);
      return Character.isWhitespace(c) ? 0 : Character.isLetterOrDigit(c) ? 1 : 2;
   }

   /** Previous word boundary: skips whitespace, then one run of same-class characters. */
   private int wordLeft(int pos) {
      while (pos > 0 && charClass(pos - 1) == 0) {
         pos--;
      }
      if (pos > 0) {
         int k = charClass(pos - 1);
         while (pos > 0 && charClass(pos - 1) == k) {
            pos--;
         }
      }
      return pos;
   }

   /** Next word boundary: skips one run of same-class characters, then whitespace. */
   private int wordRight(int pos) {
      int n = text.length();
      if (pos < n && charClass(pos) != 0) {
         int k = charClass(pos);
         while (pos < n && charClass(pos) == k) {
            pos++;
         }
      }
      while (pos < n && charClass(pos) == 0) {
         pos++;
      }
      return pos;
   }
}
