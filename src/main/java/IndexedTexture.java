/*
 * Holds one animated texture read from an archive. The constructor reads its file id, size, alpha
 * flag and animation settings from a byte stream. loadPixels or loadPixelsAlt then fetches the
 * indexed image, applies brightness to its palette and expands it into an int pixel array of the
 * requested size. The rotate methods scroll that array by a number of cycles, swapping it with a
 * static scratch array shared by every instance. Pixels stay null until a load call and after any
 * of the clear methods, and while they are null rotation does nothing.
 */
import java.awt.Graphics;

import net.runelite.api.Texture;

public class IndexedTexture extends SpriteBase implements Texture
{

    // Maps the source's palette indices to colours, scaling a 64 or 128 source to the requested size
    boolean fillFromPalette(double brightness, int size, IndexedPixels source, int pixelCount) {
        source.prepare();
        int[] palette = source.palette;

        // Brightness is applied to source.palette in place, so the source keeps the adjusted
        // colours after the call.
        for (int i = 0; i < palette.length; ++i) {
            palette[i] = ColorUtil.adjustBrightness(palette[i], brightness);
        }

        byte[] indices = source.indices;
        int pixelIndex;
        int y;
        int x;
        int colorIndex;
        if (source.width == size) {
            for (pixelIndex = 0; pixelIndex < pixelCount; ++pixelIndex) {
                // & 255 turns the signed byte into a palette index from 0 to 255. This branch
                // copies pixelCount entries one to one, so pixelCount must not exceed the length
                // of indices or pixels.
                this.pixels[pixelIndex] = palette[indices[pixelIndex] & 255];
            }
        } else if (source.width == 64 && size == 128) {
            pixelIndex = 0;

            for (y = 0; y < size; ++y) {
                for (x = 0; x < size; ++x) {
                    // Upscale by pixel doubling: (x >> 1) + ((y >> 1) << 6) picks column x/2 of
                    // row y/2 in the 64 wide source, so each source pixel fills a 2 by 2 block.
                    // For x = 5, y = 3 the index is 2 + 64 = 66.
                    colorIndex = indices[(x >> 1) + (y >> 1 << 6)] & 255;
                    this.pixels[pixelIndex++] = palette[colorIndex];
                }
            }
        } else {
            // Only 64 to 128 and 128 to 64 scaling are handled, and any other pair of differing
            // width and size throws.
            if (source.width != 128 || size != 64) {
                throw new RuntimeException();
            }

            pixelIndex = 0;

            for (y = 0; y < size; ++y) {
                for (x = 0; x < size; ++x) {
                    // Downscale by sampling: (x << 1) + ((y << 1) << 7) reads every second column
                    // of every second row of the 128 wide source. For x = 5, y = 3 the index is 10
                    // + 6 * 128 = 778.
                    colorIndex = indices[(x << 1) + (y << 1 << 7)] & 255;
                    this.pixels[pixelIndex++] = palette[colorIndex];
                }
            }
        }

        return true;
    }

    void discardPixels() {
        // With pixels null, the rotate methods return without work and getPixels returns null
        // until a load method allocates a new array.
        this.pixels = null;
    }

    public int[] getPixels() {
        return this.pixels;
    }

    /**
     * Read from the stream, while the decoding methods here take their output size from the size
     * argument instead.
     */
    int dimension;

    public int getAnimationSpeed() {
        return this.animationSpeed;
    }

    public float getV() {
        return this.textureV;
    }

    int[] pixels;
    boolean loaded = false;

    public void setU(float u) {
        this.textureU = u;
    }

    // Scrolls the pixels along the animation direction by cycles * animationSpeed
    void rotatePixels(int cycles) {
        // Directions outside 1 to 4, including 0, leave the pixels unchanged.
        if (this.pixels != null && this.animationDirection >= 1 && this.animationDirection <= 4) {
            if (scratchPixels == null || scratchPixels.length < this.pixels.length) {
                scratchPixels = new int[this.pixels.length];
            }

            // A 4096 entry array is taken as 64 by 64 and any other length as 128 by 128. Both
            // lengths are powers of two, which the & masks below rely on to wrap indices.
            int rowWidth = this.pixels.length == 4096 ? 64 : 128;
            int length = this.pixels.length;
            int offset;
            int mask;
            if (this.animationDirection == 1 || this.animationDirection == 2) {
                // Vertical scroll moves whole rows. With rowWidth 64, cycles 1 and speed 2 the
                // offset is 128, so scratch[i] takes the pixel two rows later and the image moves
                // up two rows; direction 1 negates the offset to move it down.
                offset = rowWidth * cycles * this.animationSpeed;
                mask = length - 1;
                if (this.animationDirection == 1) {
                    offset = -offset;
                }

                for (int i = 0; i < length; ++i) {
                    // + binds before &, so this is (i + offset) & mask. A negative sum wraps as
                    // well: i = 0 with offset -128 gives 3968 in a 4096 array.
                    scratchPixels[i] = this.pixels[i + offset & mask];
                }
            }

            if (this.animationDirection == 3 || this.animationDirection == 4) {
                // Horizontal scroll wraps each row on its own, the mask keeping x + offset between
                // 0 and rowWidth - 1 so pixels never spill into the next row. Direction 3 negates
                // the shift.
                offset = cycles * this.animationSpeed;
                mask = rowWidth - 1;
                if (this.animationDirection == 3) {
                    offset = -offset;
                }

                for (int rowStart = 0; rowStart < length; rowStart += rowWidth) {
                    for (int x = 0; x < rowWidth; ++x) {
                        scratchPixels[rowStart + x] = this.pixels[rowStart + (x + offset & mask)];
                    }
                }
            }

            // The arrays are swapped, not copied back. The texture now owns the former scratch
            // array, and its old array becomes the shared scratch that the next rotation of any
            // texture overwrites, so a reference to pixels must not be kept across a rotation.
            int[] previous = this.pixels;
            this.pixels = scratchPixels;
            scratchPixels = previous;
        }
    }

    void clearPixels() {
        this.pixels = null;
    }

    void releasePixels() {
        this.pixels = null;
    }

    /**
     * Forwards the Graphics to the host canvas's update method and reads no texture state.
     */
    public static void paintTo(CanvasHost host, Graphics graphics) {
        host.canvas.update(graphics);
    }

    public int getAnimationDirection() {
        return this.animationDirection;
    }

    /**
     * Static form of fillFromPalette that writes into texture.pixels, which must already be
     * allocated large enough for the result.
     */
    public static boolean decodeInto(IndexedTexture texture, double brightness, int size, IndexedPixels source, int pixelCount) {
        if (texture == null) {
            texture.fillFromPalette(brightness, size, source, size);
        }

        source.prepare();
        int[] palette = source.palette;

        for (int i = 0; i < palette.length; ++i) {
            palette[i] = ColorUtil.adjustBrightness(palette[i], brightness);
        }

        byte[] indices = source.indices;
        int pixelIndex;
        int y;
        int x;
        int colorIndex;
        if (source.width == size) {
            for (pixelIndex = 0; pixelIndex < pixelCount; ++pixelIndex) {
                texture.pixels[pixelIndex] = palette[indices[pixelIndex] & 255];
            }
        } else if (source.width == 64 && size == 128) {
            pixelIndex = 0;

            for (y = 0; y < size; ++y) {
                for (x = 0; x < size; ++x) {
                    colorIndex = indices[(x >> 1) + (y >> 1 << 6)] & 255;
                    texture.pixels[pixelIndex++] = palette[colorIndex];
                }
            }
        } else {
            if (source.width != 128 || size != 64) {
                throw new RuntimeException();
            }

            pixelIndex = 0;

            for (y = 0; y < size; ++y) {
                for (x = 0; x < size; ++x) {
                    colorIndex = indices[(x << 1) + (y << 1 << 7)] & 255;
                    texture.pixels[pixelIndex++] = palette[colorIndex];
                }
            }
        }

        return true;
    }

    /**
     * Same decoding into texture.pixels as decodeInto, returning true once the pixels are filled.
     */
    public static boolean decodeIntoChecked(IndexedTexture texture, double brightness, int size, IndexedPixels source, int pixelCount) {
        if (texture == null) {
            return texture.isLoaded();
        } else {
            source.prepare();
            int[] palette = source.palette;

            for (int i = 0; i < palette.length; ++i) {
                palette[i] = ColorUtil.adjustBrightness(palette[i], brightness);
            }

            byte[] indices = source.indices;
            int pixelIndex;
            int y;
            int x;
            int colorIndex;
            if (source.width == size) {
                for (pixelIndex = 0; pixelIndex < pixelCount; ++pixelIndex) {
                    texture.pixels[pixelIndex] = palette[indices[pixelIndex] & 255];
                }
            } else if (source.width == 64 && size == 128) {
                pixelIndex = 0;

                for (y = 0; y < size; ++y) {
                    for (x = 0; x < size; ++x) {
                        colorIndex = indices[(x >> 1) + (y >> 1 << 6)] & 255;
                        texture.pixels[pixelIndex++] = palette[colorIndex];
                    }
                }
            } else {
                if (source.width != 128 || size != 64) {
                    throw new RuntimeException();
                }

                pixelIndex = 0;

                for (y = 0; y < size; ++y) {
                    for (x = 0; x < size; ++x) {
                        colorIndex = indices[(x << 1) + (y << 1 << 7)] & 255;
                        texture.pixels[pixelIndex++] = palette[colorIndex];
                    }
                }
            }

            return true;
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    boolean loadPixelsAlt(double brightness, int size, Archive archive) {
        // Returns false without touching pixels when the archive has no data for fileId. Otherwise
        // pixels is replaced by a fresh size * size array before decoding, and any earlier array
        // is dropped.
        if (Archive.getFileData(archive, this.fileId, -2117266774) == null) {
            return false;
        } else {
            int pixelCount = size * size;
            this.pixels = new int[pixelCount];
            return this.fillFromPalette(brightness, size, ArchiveLoader.loadIndexedPixels(archive, this.fileId, -1580599957), pixelCount);
        }
    }

    public void setV(float v) {
        this.textureV = v;
    }

    public float textureU;
    /**
     * Same scrolling as rotatePixels on this instance, sharing the same static scratch array.
     */
    void rotatePixelsCopy(int cycles) {
        if (this.pixels != null && this.animationDirection >= 1 && this.animationDirection <= 4) {
            if (scratchPixels == null || scratchPixels.length < this.pixels.length) {
                scratchPixels = new int[this.pixels.length];
            }

            int rowWidth = this.pixels.length == 4096 ? 64 : 128;
            int length = this.pixels.length;
            int offset;
            int mask;
            if (this.animationDirection == 1 || this.animationDirection == 2) {
                offset = rowWidth * cycles * this.animationSpeed;
                mask = length - 1;
                if (this.animationDirection == 1) {
                    offset = -offset;
                }

                for (int i = 0; i < length; ++i) {
                    scratchPixels[i] = this.pixels[i + offset & mask];
                }
            }

            if (this.animationDirection == 3 || this.animationDirection == 4) {
                offset = cycles * this.animationSpeed;
                mask = rowWidth - 1;
                if (this.animationDirection == 3) {
                    offset = -offset;
                }

                for (int rowStart = 0; rowStart < length; rowStart += rowWidth) {
                    for (int x = 0; x < rowWidth; ++x) {
                        scratchPixels[rowStart + x] = this.pixels[rowStart + (x + offset & mask)];
                    }
                }
            }

            int[] previous = this.pixels;
            this.pixels = scratchPixels;
            scratchPixels = previous;
        }
    }

    public float textureV;
    /**
     * Shared by every instance and by the static rotate methods. It is reallocated only when
     * shorter than the pixels being rotated, and each rotation exchanges it with the rotated
     * texture's array.
     */
    static int[] scratchPixels;

    /**
     * Rows or columns moved per cycle; the rotate methods multiply it by the cycle count.
     */
    int animationSpeed;

    public float getU() {
        return this.textureU;
    }

    int fileId;
    /**
     * Values 1 and 2 scroll vertically and 3 and 4 horizontally, while any other value disables
     * rotation.
     */
    int animationDirection;

    /**
     * The rotate methods compare animationDirection against the literal values these constants
     * hold.
     */
    static final int DIRECTION_TWO = 2;

    static final int DIRECTION_THREE = 3;

    static final int DIRECTION_ONE = 1;

    /**
     * Same steps as loadPixelsAlt, differing only in the constant passed to
     * ArchiveLoader.loadIndexedPixels.
     */
    boolean loadPixels(double brightness, int size, Archive archive) {
        if (Archive.getFileData(archive, this.fileId, -2117266774) == null) {
            return false;
        } else {
            int pixelCount = size * size;
            this.pixels = new int[pixelCount];
            return this.fillFromPalette(brightness, size, ArchiveLoader.loadIndexedPixels(archive, this.fileId, -2080056805), pixelCount);
        }
    }

    /**
     * Static counterpart of rotatePixels acting on the given texture, which must not be null.
     */
    public static void rotateStatic(IndexedTexture texture, int cycles) {
        if (texture.pixels != null && texture.animationDirection >= 1 && texture.animationDirection <= 4) {
            if (scratchPixels == null || scratchPixels.length < texture.pixels.length) {
                scratchPixels = new int[texture.pixels.length];
            }

            int rowWidth = texture.pixels.length == 4096 ? 64 : 128;
            int length = texture.pixels.length;
            int offset;
            int mask;
            if (texture.animationDirection == 1 || texture.animationDirection == 2) {
                offset = rowWidth * cycles * texture.animationSpeed;
                mask = length - 1;
                if (texture.animationDirection == 1) {
                    offset = -offset;
                }

                for (int i = 0; i < length; ++i) {
                    scratchPixels[i] = texture.pixels[i + offset & mask];
                }
            }

            if (texture.animationDirection == 3 || texture.animationDirection == 4) {
                offset = cycles * texture.animationSpeed;
                mask = rowWidth - 1;
                if (texture.animationDirection == 3) {
                    offset = -offset;
                }

                for (int rowStart = 0; rowStart < length; rowStart += rowWidth) {
                    for (int x = 0; x < rowWidth; ++x) {
                        scratchPixels[rowStart + x] = texture.pixels[rowStart + (x + offset & mask)];
                    }
                }
            }

            int[] previous = texture.pixels;
            texture.pixels = scratchPixels;
            scratchPixels = previous;
        }
    }

    static final int DIRECTION_FOUR = 4;

    public static Surface getBuffer(Context context) {
        return context.surface;
    }

    /**
     * True only when the stream byte is exactly 1, so other non-zero values count as false.
     */
    boolean hasAlpha;

    /**
     * Same scrolling as rotateStatic, using the shared scratch array in the same way.
     */
    public static void rotateStaticCopy(IndexedTexture texture, int cycles) {
        if (texture.pixels != null && texture.animationDirection >= 1 && texture.animationDirection <= 4) {
            if (scratchPixels == null || scratchPixels.length < texture.pixels.length) {
                scratchPixels = new int[texture.pixels.length];
            }

            int rowWidth = texture.pixels.length == 4096 ? 64 : 128;
            int length = texture.pixels.length;
            int offset;
            int mask;
            if (texture.animationDirection == 1 || texture.animationDirection == 2) {
                offset = rowWidth * cycles * texture.animationSpeed;
                mask = length - 1;
                if (texture.animationDirection == 1) {
                    offset = -offset;
                }

                for (int i = 0; i < length; ++i) {
                    scratchPixels[i] = texture.pixels[i + offset & mask];
                }
            }

            if (texture.animationDirection == 3 || texture.animationDirection == 4) {
                offset = cycles * texture.animationSpeed;
                mask = rowWidth - 1;
                if (texture.animationDirection == 3) {
                    offset = -offset;
                }

                for (int rowStart = 0; rowStart < length; rowStart += rowWidth) {
                    for (int x = 0; x < rowWidth; ++x) {
                        scratchPixels[rowStart + x] = texture.pixels[rowStart + (x + offset & mask)];
                    }
                }
            }

            int[] previous = texture.pixels;
            texture.pixels = scratchPixels;
            scratchPixels = previous;
        }
    }

    IndexedTexture(ByteReader buffer) {
        // Fields are read in stream order, two unsigned shorts and then three unsigned bytes, so
        // reordering these reads would shift every later field.
        this.fileId = buffer.readUnsignedShort((byte) 67);
        this.dimension = buffer.readUnsignedShort((byte) 64);
        this.hasAlpha = buffer.readUnsignedByte(2123195) == 1;
        this.animationDirection = buffer.readUnsignedByte(1908974084);
        this.animationSpeed = buffer.readUnsignedByte(613557915);
        // Pixels start null, so nothing is drawn or rotated until a load method succeeds.
        this.pixels = null;
    }
}
