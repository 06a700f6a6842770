/*
 * Presents a sequence of character sources as one continuous Reader, opening each source's stream
 * only when the previous one is used up. The current field holds the one open stream. advance()
 * closes that stream and opens the next source from the iterator, or leaves the field null once
 * the iterator is empty. read and skip pass calls to the open stream and call advance() when it
 * reports end of input. A null current is therefore the single signal, checked by read, ready and
 * skip, that the whole sequence is finished or has been closed.
 */
package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import unnamed.Tracer;

/**
 * A reader that concatenates multiple readers.
 */
@GwtIncompatible
class MultiReader extends Reader {

  /**
   * Sources are pulled lazily and one at a time; the iterator is advanced only by advance(), so
   * each source is opened at most once and in iteration order.
   */
  private final Iterator<? extends CharSource> it;
  /**
   * The stream of the source now being read, or null once every source is consumed or after
   * close(); never holds a stream that has already been closed.
   */
  @NullableDecl
  private Reader current;

  /**
   * Opens the first source right away, so an IOException from opening it surfaces here rather than
   * on the first read; an empty iterator yields a reader whose first read returns -1.
   */
  MultiReader(Iterator<? extends CharSource> readers) throws IOException {
	  this.it = readers;
	  advance();
  }

  /**
   * Closes the current reader and opens the next one, if any.
   */
  private void advance() throws IOException {
	  // Closing first guarantees at most one source stream is open at a time; if that close
	  // throws, the exception propagates and the next source is not opened, though current has
	  // already been cleared.
	  close();
	  // When no source remains, current stays null from the close() above, which read, ready and
	  // skip treat as end of input.
	  if (it.hasNext()) {
		  current = it.next().openStream();
	  }
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
  }

  /**
   * Closes only the stream currently open; sources not yet taken from the iterator are never
   * opened, and because current becomes null, later reads return -1.
   */
  @Override
  public void close() throws IOException {
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  // Copied to a local so the null check and the close act on the same reference.
	  Reader current = this.current;
	  if (current != null) {
		  try {
			  current.close();
		  } catch (Throwable e) {
			  // Cleared before rethrowing so a failed close is not retried and the reader still
			  // ends up in its finished state.
			  this.current = null;
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.mark(0);
			  Tracer.tick();
			  Tracer.tick();
			  Tracer.mark(0);
			  throw e;
		  }
		  // Cleared only after a successful close, so calling close() twice does nothing the
		  // second time.
		  this.current = null;
	  }
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
  }

  /**
   * A result of -1 from one source is never returned while other sources remain; only the end of
   * the last source is reported as -1.
   */
  @Override
  public int read(@NullableDecl char[] cbuf, int off, int len) throws IOException {
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();

	  Reader current = this.current;
	  // Either every source has been read or close() was called; both report end of stream.
	  if (current == null) {
		return -1;
	  }
	  // May return fewer than len chars; reads never span two sources, so a caller wanting more
	  // must call again.
	  int result = current.read(cbuf, off, len);
	  if (result == -1) {
		advance();
		// Tries again on the next source; each consecutive empty source adds one level of
		// recursion until data or the final end is found. Example: sources "", "", "xy" with len 4
		// give two recursive calls, then return 2.
		return read(cbuf, off, len);
	  }
	  return result;
  }

	/**
	 * Asks only the open stream and never advances, so at the boundary between two sources this
	 * can return false even when the next source has data.
	 */
	@Override
	public boolean ready() throws IOException {
		Tracer.mark(0);
		Reader current = this.current;
		return current != null && current.ready();
	}

	@Override
	public long skip(long n) throws IOException {
	  // A negative count is rejected with IllegalArgumentException before any source is touched.
	  Preconditions.checkArgument(n >= 0, "n is negative");
	  // A zero request skips the loop and returns 0 without touching any source.
	  if (n > 0) {
		  while (true) {
			  Reader current = this.current;
			  if (current == null) {
				  break;
			  }
			  // Skips within one source only, so the count returned can be less than n. Example:
			  // sources "ab" and "cde" with skip(5) return 2; a following skip(3) gets 0 from the
			  // first source, advances, and returns 3.
			  long result = current.skip(n);
			  // Any positive count is returned at once; the caller must call again to skip
			  // further.
			  if (result > 0) {
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.mark(0);
				Tracer.mark(0);
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				Tracer.tick();
				Tracer.tick();
				Tracer.mark(0);
				Tracer.mark(0);
				Tracer.tick();
				Tracer.mark(0);
				Tracer.tick();
				Tracer.tick();
				return result;
			  }
			  // A zero result is taken as the end of this source; the loop ends when advance()
			  // leaves current null.
			  advance();
		  }
	  }
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.mark(0);
	  Tracer.tick();
	  Tracer.tick();
	  // Reached for n == 0 or when every source is used up, so 0 here means nothing was skipped.
	  return 0;
  }
}
