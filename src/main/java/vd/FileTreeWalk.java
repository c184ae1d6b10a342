/*
 * Walks a file tree lazily as a Kotlin Sequence of File, depth first. Each iterator keeps a stack
 * of walk states, one per directory being read. computeNext asks the top state for its next entry,
 * pops a state once it returns null, and pushes a new state when a returned entry is a
 * sub-directory. The direction given at construction is decoded per directory by directoryState
 * and decides whether a directory comes before or after its contents. Directories are listed only
 * when their state needs the children, so nothing is read until iteration reaches it.
 */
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

/**
 * Holds only the walk settings; the file system is read by the iterators, so one FileTreeWalk can
 * be iterated any number of times.
 */
public final class FileTreeWalk implements Sequence<File> {
    public final File start;
    /**
     * Decoded only in directoryState, so an unusable value throws NoWhenBranchMatchedException
     * when the first directory is reached (at iterator creation for a directory start) and never
     * for a plain-file start.
     */
    public final int direction;
    /**
     * Compared with the stack size in computeNext; the only constructor fixes it at
     * Integer.MAX_VALUE, so every sub-directory gets its own state.
     */
    public final int maxDepth;

    @Override
    public Iterator<File> iterator() {
        // Each call returns a fresh iterator, so every walk starts again from start.
        return new FileTreeWalkIterator();
    }

    public FileTreeWalk(File start, int direction) {
        Intrinsics.checkNotNullParameter(start, "start");
        Utils.checkNotNull(direction, "direction");
        this.start = start;
        this.direction = direction;
        this.maxDepth = Integer.MAX_VALUE;
    }


    /**
     * Base type for directory states. SingleFileState extends WalkState directly, so only directory states are DirectoryState.
     */
    public abstract static class DirectoryState extends WalkState {
        public DirectoryState(File file) {
            super(file);
        }

    }


    /**
     * AbstractIterator calls computeNext whenever hasNext or next needs an element, and
     * computeNext must end with either setNext or done.
     */
    public final class FileTreeWalkIterator extends AbstractIterator<File> {
        /**
         * Used as a stack through push, peek and pop at the head, so the top is always the deepest
         * directory still being read and the size is the current nesting depth.
         */
        public final ArrayDeque<FileTreeWalk.WalkState> state = new ArrayDeque<>();

        public FileTreeWalkIterator() {
            // A directory gets a state that depends on the direction. A plain file gets SingleFileState, which
            // yields the file exactly once.
            if (FileTreeWalk.this.start.isDirectory()) {
                this.state.push(directoryState(FileTreeWalk.this.start));
            } else if (FileTreeWalk.this.start.isFile()) {
                this.state.push(new SingleFileState(FileTreeWalk.this.start));
            } else {
                // the start file does not exist, so there is nothing to walk
                done();
            }
        }

        /**
         * Gives out the next file of the walk: a state with nothing left is dropped, a
         * sub-directory below the depth limit maxDepth gets a state of its own on top of the deque,
         * anything else (a state's own root, a file) is the next element.
         */
        @Override
        public void computeNext() {
            while (true) {
                FileTreeWalk.WalkState topState = this.state.peek();
                if (topState == null) {
                    done();
                    return;
                }
                File file = topState.step();
                if (file == null) {
                    // Dropping the finished state makes the parent the top again, and the next
                    // loop round continues with the parent's next child.
                    this.state.pop();
                } else if (file.equals(topState.root) || !file.isDirectory() || this.state.size() >= FileTreeWalk.this.maxDepth) {
                    setNext(file);
                    return;
                } else {
                    // No element is yielded yet; the loop steps the new state at once, which gives
                    // B itself (top-down) or B's first child (bottom-up).
                    this.state.push(directoryState(file));
                }
            }
        }

        // Picks the directory state that matches the walk direction
        public final FileTreeWalk.DirectoryState directoryState(File file) {
            // Index 0 yields the directory before its children (TopDownDirectoryState). Index 1 yields the children
            // first and the directory last (BottomUpDirectoryState). Any other index throws.
            switch (WalkDirection.indexOf(FileTreeWalk.this.direction)) {
                case 0:
                    return new TopDownDirectoryState(file);
                case 1:
                    return new BottomUpDirectoryState(file);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }


        public final class BottomUpDirectoryState extends FileTreeWalk.DirectoryState {
            public boolean rootVisited;
            public File[] fileList;
            public int fileIndex;
            /**
             * Set when listFiles returns null, so a directory that cannot be read still yields
             * itself once instead of being listed on every call.
             */
            public boolean failed;

            @Override
            public File step() {
                // Lists the directory lazily on the first call. A null listing sets failed so the
                // listing is not tried again.
                if (!this.failed && this.fileList == null) {
                    Objects.requireNonNull(FileTreeWalk.this);
                    // This runs on the first step, right after the state is pushed, so children
                    // are listed before the directory itself is yielded.
                    File[] listFiles = this.root.listFiles();
                    this.fileList = listFiles;
                    if (listFiles == null) {
                        Objects.requireNonNull(FileTreeWalk.this);
                        this.failed = true;
                    }
                }
                File[] children = this.fileList;
                // Two children give child0, then child1, then the directory, then null. A failed
                // listing yields only the directory.
                if (children != null && this.fileIndex < children.length) {
                    Intrinsics.checkNotNull(children);
                    int index = this.fileIndex;
                    this.fileIndex = index + 1;
                    return children[index];
                } else if (this.rootVisited) {
                    Objects.requireNonNull(FileTreeWalk.this);
                    return null;
                } else {
                    this.rootVisited = true;
                    return this.root;
                }
            }

            public BottomUpDirectoryState(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }
        }


        public final class TopDownDirectoryState extends FileTreeWalk.DirectoryState {
            public boolean rootVisited;
            public File[] fileList;
            public int fileIndex;

            @Override
            public File step() {
                // The first call returns the directory before anything is listed.
                if (!this.rootVisited) {
                    Objects.requireNonNull(FileTreeWalk.this);
                    this.rootVisited = true;
                    return this.root;
                }
                File[] children = this.fileList;
                // A null list means the directory has not been listed yet; otherwise this branch
                // is taken while children remain.
                if (children == null || this.fileIndex < children.length) {
                    if (children != null) {
                        File[] current = this.fileList;
                        Intrinsics.checkNotNull(current);
                        int index = this.fileIndex;
                        this.fileIndex = index + 1;
                        return current[index];
                    }
                    // Listing waits until after the directory itself has been yielded. A failed
                    // listing leaves fileList null, but the null returned below makes computeNext
                    // pop the state, so the listing is not tried again.
                    File[] listFiles = this.root.listFiles();
                    this.fileList = listFiles;
                    if (listFiles == null) {
                        Objects.requireNonNull(FileTreeWalk.this);
                    }
                    File[] listed = this.fileList;
                    // An empty or failed listing ends this state with null. Two children give the
                    // directory, then child0, then child1, then null.
                    if (listed != null && listed.length != 0) {
                        File[] current = this.fileList;
                        Intrinsics.checkNotNull(current);
                        int index = this.fileIndex;
                        this.fileIndex = index + 1;
                        return current[index];
                    }
                }
                // Reached once every child has been handed out or the listing was empty or failed.
                Objects.requireNonNull(FileTreeWalk.this);
                return null;
            }

            public TopDownDirectoryState(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }
        }


        /**
         * Pushed only when the start is a plain file, so such a walk yields exactly that one file.
         */
        public final class SingleFileState extends FileTreeWalk.WalkState {
            public boolean visited;

            /**
             * Returns the single file once, then null.
             */
            @Override
            public File step() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return this.root;
            }

            public SingleFileState(File rootFile) {
                super(rootFile);
                Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            }
        }
    }


    /**
     * A state wraps one File. step() returns the next File, or null once the state has nothing left.
     */
    public abstract static class WalkState {
        /**
         * Never reassigned; computeNext compares returned entries with it to tell a state's own
         * directory from its children.
         */
        public final File root;

        public WalkState(File file) {
            this.root = file;
        }

        public abstract File step();
    }
}
