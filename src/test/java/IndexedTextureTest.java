/*
 * Checks IndexedTexture: header reading from a ByteReader, pixel loading from an Archive with
 * palette brightening and resampling between sizes 64 and 128, agreement of the static decoders
 * with loadPixels, the scrolling rotations, and two small canvas and buffer helpers. texture()
 * builds a header for file 7 at dimension 64 with a chosen animation direction and speed.
 * archive() stores file 7 with two coloured pixels placed at a chosen x and y in a source of a
 * chosen size.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.ObjIntConsumer;

import org.junit.jupiter.api.Test;

class IndexedTextureTest
{
	static
	{
		// Runs when the class is initialized, before any Canvas or Graphics is made, so those work
		// without a display.
		System.setProperty("java.awt.headless", "true");
	}

	static IndexedTexture texture(int direction, int speed)
	{
		return new IndexedTexture(new ByteReader(new byte[] { 0, 7, 0, 64, 0, (byte) direction, (byte) speed }));
	}

	static Archive archive(int width, int x, int y)
	{
		Archive archive = new Archive();
		archive.files.put(7, new byte[] { 0, (byte) width, 0, (byte) width, 0, (byte) x, 0, (byte) y, 0, 2, 0, 1,
			3, 0, 0, 0, (byte) 128, 64, 32, (byte) 255, (byte) 255, (byte) 255, 1, 2 });
		return archive;
	}

	@Test
	void headerIsReadBigEndianAndPixelsStayUnset()
	{
		// Header bytes are read big-endian in pairs: 1, 2 gives file id 258 and 0, 128 gives
		// dimension 128; a nonzero byte sets hasAlpha, and the last two bytes give direction 3 and
		// speed 200.
		IndexedTexture texture = new IndexedTexture(new ByteReader(new byte[] { 1, 2, 0, (byte) 128, 1, 3, (byte) 200 }));
		assertEquals(258, texture.fileId);
		assertEquals(128, texture.dimension);
		assertTrue(texture.hasAlpha);
		assertEquals(3, texture.animationDirection);
		assertEquals(200, texture.animationSpeed);
		assertNull(texture.pixels);
		assertFalse(new IndexedTexture(new ByteReader(new byte[] { 0, 0, 0, 0, 2, 0, 0 })).hasAlpha);
	}

	@Test
	void loadingExpandsTheStoredRectangleWithBrightenedPalette()
	{
		for (boolean alt : new boolean[] { false, true })
		{
			IndexedTexture texture = texture(0, 0);
			Archive archive = archive(64, 1, 1);
			// Both loaders return true and fill 64 × 64 pixels; only row 1, columns 1 and 2 are
			// set, and brightness 2.0 turns palette colour 0x804020 into 0x401004 and white into
			// 0xfefefe.
			assertTrue(alt ? texture.loadPixelsAlt(2.0, 64, archive) : texture.loadPixels(2.0, 64, archive));
			assertEquals(4096, texture.pixels.length);
			assertEquals(0, texture.pixels[0]);
			assertEquals(0x401004, texture.pixels[65]);
			assertEquals(0xfefefe, texture.pixels[66]);
			assertEquals(0, texture.pixels[67]);
			int[] before = texture.pixels;
			// With file 7 gone, loading returns false and keeps the existing pixel array.
			archive.files.clear();
			assertFalse(alt ? texture.loadPixelsAlt(2.0, 64, archive) : texture.loadPixels(2.0, 64, archive));
			assertSame(before, texture.pixels);
		}
	}

	@Test
	void loadingResamples64And128AndRejectsOtherSizes()
	{
		IndexedTexture up = texture(0, 0);
		// A 64 source in a 128 texture doubles coordinates: the first stored pixel, at (5, 3),
		// covers (10, 6) and (11, 7), the second starts at (12, 6), and row 8 stays empty.
		up.loadPixels(1.0, 128, archive(64, 5, 3));
		assertEquals(0x804020, up.pixels[6 * 128 + 10]);
		assertEquals(0x804020, up.pixels[7 * 128 + 11]);
		assertEquals(0xffffff, up.pixels[6 * 128 + 12]);
		assertEquals(0, up.pixels[8 * 128 + 10]);
		IndexedTexture down = texture(0, 0);
		// A 128 source in a 64 texture halves coordinates: (6, 4) lands on (3, 2), and (4, 2)
		// stays 0.
		down.loadPixels(1.0, 64, archive(128, 6, 4));
		assertEquals(0x804020, down.pixels[2 * 64 + 3]);
		assertEquals(0, down.pixels[2 * 64 + 4]);
		// A target size of 32 fails with a RuntimeException.
		assertThrows(RuntimeException.class, () -> texture(0, 0).loadPixels(1.0, 32, archive(64, 0, 0)));
	}

	@Test
	void staticDecodersGiveTheSamePixelsAsLoadPixels()
	{
		for (int[] pair : new int[][] { { 64, 64 }, { 64, 128 }, { 128, 64 } })
		{
			int size = pair[1];
			Archive archive = archive(pair[0], 5, 4);
			IndexedTexture loaded = texture(0, 0);
			loaded.loadPixels(0.8, size, archive);
			IndexedTexture plain = texture(0, 0);
			plain.pixels = new int[size * size];
			// decodeInto and decodeIntoChecked fill a preallocated array from ArchiveLoader's
			// indexed data and the pixel count, and must match loadPixels for all three size
			// pairs.
			IndexedTexture.decodeInto(plain, 0.8, size, ArchiveLoader.loadIndexedPixels(archive, 7, 0), size * size);
			IndexedTexture checked = texture(0, 0);
			checked.pixels = new int[size * size];
			IndexedTexture.decodeIntoChecked(checked, 0.8, size, ArchiveLoader.loadIndexedPixels(archive, 7, 0), size * size);
			assertArrayEquals(loaded.pixels, plain.pixels);
			assertArrayEquals(loaded.pixels, checked.pixels);
		}
	}

	@Test
	void everyRotationScrollsRowsOrWithinRowsWrapping()
	{
		List<ObjIntConsumer<IndexedTexture>> rotations = List.of(IndexedTexture::rotatePixels,
			IndexedTexture::rotatePixelsCopy, IndexedTexture::rotateStatic, IndexedTexture::rotateStaticCopy);
		// Columns are pixel count, direction, index read, and the value expected there after one
		// call, with each pixel holding its own index and speed 2. Direction 1 puts 3968 at index
		// 0, the value two 64-wide rows back with wrap; direction 2 pulls from two rows ahead;
		// directions 3 and 4 shift two places within a row, wrapping at its ends; 0 and 5 leave
		// pixels unchanged. The 16384 cases use rows of 128.
		int[][] cases = { { 4096, 1, 0, 3968 }, { 4096, 2, 0, 128 }, { 4096, 3, 64, 126 }, { 4096, 4, 63, 1 },
			{ 16384, 2, 0, 256 }, { 16384, 3, 128, 254 }, { 4096, 0, 5, 5 }, { 4096, 5, 5, 5 } };
		for (ObjIntConsumer<IndexedTexture> rotation : rotations)
		{
			for (int[] c : cases)
			{
				IndexedTexture texture = texture(c[1], 2);
				texture.pixels = new int[c[0]];
				for (int i = 0; i < c[0]; i++)
				{
					texture.pixels[i] = i;
				}
				rotation.accept(texture, 1);
				assertEquals(c[3], texture.pixels[c[2]], c[0] + " direction " + c[1]);
			}
			IndexedTexture empty = texture(1, 2);
			// Without pixels, every rotation returns and leaves pixels null.
			rotation.accept(empty, 1);
			assertNull(empty.pixels);
		}
	}

	@Test
	void paintToUpdatesTheHostCanvasOnTheGivenGraphics()
	{
		Graphics[] painted = new Graphics[1];
		Canvas canvas = new Canvas()
		{
			@Override
			public void paint(Graphics g)
			{
				painted[0] = g;
			}
		};
		Graphics graphics = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).getGraphics();
		// paintTo must make the host canvas paint with exactly the Graphics passed in.
		IndexedTexture.paintTo(new CanvasHost(canvas), graphics);
		assertSame(graphics, painted[0]);
		Surface surface = new Surface();
		// getBuffer returns the Surface the Context was built with.
		assertSame(surface, IndexedTexture.getBuffer(new Context(surface)));
	}
}
