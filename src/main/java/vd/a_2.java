package vd;

import kotlinsupport.WalkDirection;
import app.click.Utils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;
import kotlin.sequences.Sequence;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 implements Sequence<File> {
    public final File a;
    public final int b;
    public final int c;

    @Override
    public Iterator<File> iterator() {
        // Each call returns a fresh iterator, so every walk starts again from a.
        return new b_2();
    }

    public a_2(File start, int direction) {
        Intrinsics.checkNotNullParameter(start, "start");
        Utils.checkNotNull(direction, "direction");
        this.a = start;
        this.b = direction;
        this.c = Integer.MAX_VALUE;
    }


    /**
     * Base type for directory states. b_3 extends c_2 directly, so only directory states are a_3.
     */
    public abstract static class a_3 extends c_2 {
        public a_3(File file) {
            super(file);
        }

    }


    public final class b_2 extends AbstractIterator<File> {
        public final ArrayDeque<a_2.c_2> i = new ArrayDeque<>();

        public b_2() {
            // A directory gets a state that depends on the direction. A plain file gets b_3, which
            // yields the file exactly once.
            if (a_2.this.a.isDirectory()) {
                this.i.push(a(a_2.this.a));
            } else if (a_2.this.a.isFile()) {
                this.i.push(new b_3(a_2.this.a));
            } else {
                // the start file does not exist, so there is nothing to walk
                done();
            }
        }

        /**
         * Gives out the next file of the walk: a state with nothing left is dropped, a
         * sub-directory below the depth limit c gets a state of its own on top of the deque,
         * anything else (a state's own root, a file) is the next element.
         */
        @Override
        public void computeNext() {
            while (true) {
                a_2.c_2 state = this.i.peek();
                if (state == null) {
                    done();
                    return;
                }
                File file = state.a();
                if (file == null) {
                    this.i.pop();
                } else if (file.equals(state.a) || !file.isDirectory() || this.i.size() >= a_2.this.c) {
                    setNext(file);
                    return;
                } else {
                    this.i.push(a(file));
                }
            }
        }

        // Picks the directory state that matches the walk direction
        public final a_2.a_3 a(File file) {
            // Index 0 yields the directory before its children (c_2). Index 1 yields the children
            // first and the directory last (a_3). Any other index throws.
            switch (WalkDirection.indexOf(a_2.this.b)) {
                case 0:
                    return new c_2(file);
                case 1:
                    return new a_3(file);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }


        public final class a_3 extends a_2.a_3 {
            public boolean b;
            public File[] c;
            public int d;
            public boolean e;

            @Override
            public File a() {
                // Lists the directory lazily on the first call. A null listing sets e so the
                // listing is not tried again.
                if (!this.e && this.c == null) {
                    Objects.requireNonNull(a_2.this);
                    File[] listFiles = this.a.listFiles();
                    this.c = listFiles;
                    if (listFiles == null) {
                        Objects.requireNonNull(a_2.this);
                        this.e = true;
                    }
                }
                File[] children = this.c;
                // Two children give child0, then child1, then the directory, then null. A failed
                // listing yields only the directory.
                if (children != null && this.d < children.length) {
                    Intrinsics.checkNotNull(children);
                    int index = this.d;
                    this.d = index + 1;
                    return children[index];
                } else if (this.b) {
                    Objects.requireNonNull(a_2.this);
                    return null;
                } else {
                    this.b = true;
                    return this.a;
                }
            }

            public a_3(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }
        }


        public final class c_2 extends a_2.a_3 {
            public boolean b;
            public File[] c;
            public int d;

            @Override
            public File a() {
                // The first call returns the directory before anything is listed.
                if (!this.b) {
                    Objects.requireNonNull(a_2.this);
                    this.b = true;
                    return this.a;
                }
                File[] children = this.c;
                if (children == null || this.d < children.length) {
                    if (children != null) {
                        File[] current = this.c;
                        Intrinsics.checkNotNull(current);
                        int index = this.d;
                        this.d = index + 1;
                        return current[index];
                    }
                    File[] listFiles = this.a.listFiles();
                    this.c = listFiles;
                    if (listFiles == null) {
                        Objects.requireNonNull(a_2.this);
                    }
                    File[] listed = this.c;
                    // An empty or failed listing ends this state with null. Two children give the
                    // directory, then child0, then child1, then null.
                    if (listed != null && listed.length != 0) {
                        File[] current = this.c;
                        Intrinsics.checkNotNull(current);
                        int index = this.d;
                        this.d = index + 1;
                        return current[index];
                    }
                }
                Objects.requireNonNull(a_2.this);
                return null;
            }

            public c_2(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }
        }


        public final class b_3 extends a_2.c_2 {
            public boolean b;

            /**
             * Returns the single file once, then null.
             */
            @Override
            public File a() {
                if (this.b) {
                    return null;
                }
                this.b = true;
                return this.a;
            }

            public b_3(File rootFile) {
                super(rootFile);
                Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            }
        }
    }


    /**
     * A state wraps one File. a() returns the next File, or null once the state has nothing left.
     */
    public abstract static class c_2 {
        public final File a;

        public c_2(File file) {
            this.a = file;
        }

        public abstract File a();
    }
}
