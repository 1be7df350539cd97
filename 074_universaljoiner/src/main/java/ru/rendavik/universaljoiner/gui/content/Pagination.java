/*
 * Splits an array of ClickableItem entries into pages for a GUI, keeping a current page index and
 * a page size on a mutable Impl whose setters and navigation methods return the same instance so
 * calls can be chained. Index arithmetic is done inline, but slicing, rounding, page-bound checks
 * and feeding items into a SlotIterator go through private static helpers. Each helper links a
 * CallSite through one bootstrap method handle on first use and caches it in a Linkage cell. The
 * cells form a fixed, static array of ten shared by every instance; each cell is set at most once,
 * with either the linked object or the LinkageError met while linking. Nothing recomputes or
 * clamps currentPage when the items or the page size change afterwards.
 */
package ru.rendavik.universaljoiner.gui.content;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.ClickableItem;

/**
 * Every mutator and navigator returns a Pagination so calls can be chained; Impl always returns
 * itself.
 */
public interface Pagination {

    ClickableItem[] getPageItems();

    int getPage();

    int getPages();

    Pagination page(int page);

    boolean isFirst();

    boolean isLast();

    Pagination first();

    Pagination previous();

    Pagination next();

    Pagination last();

    Pagination addToIterator(SlotIterator iterator);

    Pagination setItems(ClickableItem... items);

    Pagination setItemsPerPage(int itemsPerPage);

    /**
     * Plain, unsynchronized page state: one instance should be driven from one thread, although
     * the static call-site cache it uses is shared.
     */
    class Impl implements Pagination {

        /**
         * Divisor in getPages and last; a value of zero makes last throw ArithmeticException and
         * makes the floating-point ratio in getPages infinite or NaN.
         */
        private int itemsPerPage;
        /**
         * Zero-based; page accepts any int without range checks, so negative or too-large values
         * are kept as given.
         */
        private int currentPage;
        /**
         * Held by reference: setItems stores the array it receives, so changes a caller makes to
         * that array later show up in the pages.
         */
        private ClickableItem[] items;

        public Impl() {
            // The length expression is a value XORed with itself, so the instance starts with an
            // empty array rather than null and items.length is always readable.
            this.items = new ClickableItem[(int) ((long) -1968628251 ^ -1968628251)];

            // Default page size until setItemsPerPage replaces it.
            itemsPerPage = (int) ((long) -1496478404 ^ -1496478407);
        }

        @Override
        public ClickableItem[] getPageItems() {
            // Start index is currentPage * itemsPerPage and end index is one page further along,
            // both passed with the array to linkedCall0; for page 2 with 5 per page the start is
            // 10. The products are int and can overflow for very large page numbers.
            return (ClickableItem[]) linkedCall0(items, currentPage * itemsPerPage,
                    (currentPage + (int) ((long) 2111074895 ^ 2111074894)) * itemsPerPage);
        }

        @Override
        public int getPage() {
            return currentPage;
        }

        @Override
        public int getPages() {
            // The item count is divided as a double so the fraction survives, the result of
            // linkedCall1 on that ratio is truncated to int, and a constant is subtracted; for 12
            // items at 5 per page the ratio passed in is 2.4.
            return (int) linkedCall1((double) items.length / itemsPerPage) - (int) ((long) -1489658234 ^ -1489658233);
        }

        @Override
        public Pagination page(int currentPage) {
            // No validation: the value is stored as is, so the caller must keep it inside the
            // range that last and getPages describe.
            this.currentPage = currentPage;
            return this;
        }

        @Override
        public boolean isFirst() {
            // Compares with literal zero, the same value first stores.
            return currentPage == 0;
        }

        @Override
        public boolean isLast() {
            // Uses greater-or-equal, so a page index set past the end by page still counts as
            // last, and next then leaves it unchanged.
            return currentPage >= linkedCall2(this);
        }

        @Override
        public Pagination first() {
            // The XOR of a value with itself is zero, which makes isFirst true afterwards.
            currentPage = (int) ((long) 2078381430 ^ 2078381430);
            return this;
        }

        @Override
        public Pagination previous() {
            // Steps back only when linkedCall3 on this instance is false, so the index stays put
            // at the boundary that check reports.
            if (!(linkedCall3(this))) currentPage -= (int) ((long) -2021805133 ^ -2021805134);
            return this;
        }

        @Override
        public Pagination next() {
            // Advances only when linkedCall4 on this instance is false; repeated calls stop at the
            // boundary that check reports.
            if (!(linkedCall4(this))) currentPage += (int) ((long) 613442414 ^ 613442415);
            return this;
        }

        @Override
        public Pagination last() {
            // Integer division truncates toward zero: 12 items at 5 per page gives 11 / 5 = 2; an
            // empty array at 5 per page gives -1 / 5 = 0, but at 1 per page gives -1.
            currentPage = (items.length - 1) / itemsPerPage;
            return this;
        }

        @Override
        public Pagination addToIterator(SlotIterator iterator) {
            // The local array comes from linkedCall5 applied to this instance and shadows the
            // items field, so the loop walks that result, not necessarily the full field.
            ClickableItem[] items = linkedCall5(this);
            // The start index is a value XORed with itself, which is zero; the length is read once
            // before the loop.
            for (int i = (int) ((long) -856292982 ^ -856292982), length = items.length; i < length; i++) {
                ClickableItem item = items[i];
                // linkedCall7 is applied to the iterator first, and linkedCall6 then receives its
                // result with the current item; the SlotIterator returned by linkedCall6 is
                // discarded.
                linkedCall6(linkedCall7(iterator), item);
                // Stops as soon as linkedCall8 reports true for the iterator, so any items left in
                // the array are not placed.
                if (linkedCall8(iterator)) return this;
            }

            return this;
        }

        @Override
        public Pagination setItems(ClickableItem... items) {
            // No copy and no null check: passing a null array makes every later items.length read
            // throw NullPointerException.
            this.items = items;
            return this;
        }

        @Override
        public Pagination setItemsPerPage(int itemsPerPage) {
            // Not validated; zero or negative values pass straight into the division in last and
            // getPages.
            this.itemsPerPage = itemsPerPage;
            return this;
        }

        // Each linked call resolves its call site once through the bootstrap handle and caches it in its cell.
        private static Object[] linkedCall0(Object[] p0, int p1, int p2) {
            // Cell 0 is reserved for this helper.
            Linkage linked = Linkage.cells.get(0);
            // Two threads may both see null and both run the bootstrap; keep lets only the first
            // result into the cell, and both go on with that stored one.
            if (linked == null) {
                try {
                    linked = Linkage.keep(0,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u200b\u2006\u2002\u2002\u200c\u2009\u200b\u200b\u200e\u200f", objectsIntIntType(), 0,
                            "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b3e",
                            "\u0bd2\u0bde\u0bc1\u0bc8\u0bfe\u0bd7\u0be3\u0bd0\u0bdf\u0bd6\u0bd4",
                            "\u209c\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u20fd\u20fd\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                            null);
                } catch (LinkageError error) {
                    // A linking failure is cached for good: every later call rethrows this same
                    // error instead of trying to link again.
                    linked = Linkage.keep(0, null, error);
                }
            }
            try {
                // invokeExact needs the call's static types to match the target exactly; the
                // Object[] cast and the Object[], int, int arguments match objectsIntIntType,
                // which callSite has already checked against the target's type.
                return (Object[]) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
            } catch (Throwable thrown) {
                // pass rethrows the original throwable unwrapped, checked or not; the throw
                // keyword is only there so the compiler treats the path as ending.
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Resolves the bootstrap method once, caches it in cell 1 and serves every linked helper
         * in this class.
         */
        private static MethodHandle bootstrapHandle() {
            Linkage linked = Linkage.cells.get(1);
            if (linked == null) {
                try {
                    // Finds the static method _____2 on CommandManager$ReflectionUtils$DataType
                    // whose type matches bootstrapType exactly; any other signature fails the
                    // lookup.
                    linked = Linkage.keep(1, MethodHandles.lookup()
                            .findStatic(CommandManager$ReflectionUtils$DataType.class, "_____2", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    // findStatic signals failure with checked reflective exceptions; failure turns
                    // them into the matching LinkageError so the cell can store and rethrow it.
                    linked = Linkage.keep(1, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(1, null, error);
                }
            }
            // Rethrows the cached error if the lookup failed, so each linking attempt that depends
            // on it fails the same way.
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            // Seven Object parameters, matching the seven arguments each helper passes to
            // callSite: the handle's lookup, a name, a MethodType, an int and three strings.
            return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
        }

        private static MethodType objectsIntIntType() {
            // Passed as the third bootstrap argument; callSite compares it with the returned
            // target's type, so it must equal the invokeExact signature in linkedCall0.
            return MethodType.methodType(Object[].class, new Class[]{Object[].class, int.class, int.class});
        }

        /**
         * Cell 2; the double parameter and the double cast on the result keep the invokeExact
         * signature equal to doubleToDoubleType.
         */
        private static double linkedCall1(double p0) {
            Linkage linked = Linkage.cells.get(2);
            if (linked == null) {
                try {
                    linked = Linkage.keep(2,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u2007\u2004\u2001\u2004\u200b\u2001\u200e\u2005\u2004\u2005", doubleToDoubleType(), 0,
                            "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b00\u0b2c\u0b39\u0b25",
                            "\u0bd2\u0bd4\u0bd8\u0bdd", "\u209c\u20f0\u209d\u20f0"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(2, null, error);
                }
            }
            try {
                // A failure inside the target, not only during linking, also leaves through pass
                // unchanged.
                return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType doubleToDoubleType() {
            return MethodType.methodType(double.class, new Class[]{double.class});
        }

        /**
         * Cell 3; takes the Pagination as Object and returns an int that isLast compares the
         * current page against.
         */
        private static int linkedCall2(Object p0) {
            Linkage linked = Linkage.cells.get(3);
            if (linked == null) {
                try {
                    linked = Linkage.keep(3,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u2008\u2002\u2002\u200b\u200f\u2008\u2009\u200d\u2006\u200c", objectToIntType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b69\u0b04\u0b20\u0b3d\u0b21",
                            "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u209d\u20fd"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(3, null, error);
                }
            }
            try {
                // The int cast fixes the return type invokeExact expects; without it the call
                // would not match the objectToIntType target.
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType objectToIntType() {
            return MethodType.methodType(int.class, new Class[]{Object.class});
        }

        /**
         * Cell 4; previous calls it with this instance and only decrements when it returns false.
         */
        private static boolean linkedCall3(Object p0) {
            Linkage linked = Linkage.cells.get(4);
            if (linked == null) {
                try {
                    linked = Linkage.keep(4,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u2008\u200e\u200a\u200c\u200a\u2009\u2003\u2006\u2003\u2009", objectToBooleanType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b69\u0b04\u0b20\u0b3d\u0b21",
                            "\u0bd8\u0bc2\u0bf7\u0bd8\u0bc3\u0bc2\u0bc5", "\u209c\u209d\u20ee"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(4, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType objectToBooleanType() {
            return MethodType.methodType(boolean.class, new Class[]{Object.class});
        }

        /**
         * Cell 5; same shape as linkedCall3 but linked with its own name and arguments, and used
         * by next.
         */
        private static boolean linkedCall4(Object p0) {
            Linkage linked = Linkage.cells.get(5);
            if (linked == null) {
                try {
                    linked = Linkage.keep(5,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u2006\u2003\u200c\u2009\u200d\u2007\u2002\u200f\u2001\u2003", objectToBooleanType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b69\u0b04\u0b20\u0b3d\u0b21",
                            "\u0bd8\u0bc2\u0bfd\u0bd0\u0bc2\u0bc5", "\u209c\u209d\u20ee"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(5, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 6; returns the ClickableItem array that addToIterator iterates.
         */
        private static ClickableItem[] linkedCall5(Object p0) {
            Linkage linked = Linkage.cells.get(6);
            if (linked == null) {
                try {
                    linked = Linkage.keep(6,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u2005\u2001\u200d\u2008\u2009\u2002\u200b\u200b\u2006\u2009", objectToItemsType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b69\u0b04\u0b20\u0b3d\u0b21",
                            "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4\u0bf8\u0bc5\u0bd4\u0bdc\u0bc2",
                            "\u209c\u209d\u20ef\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(6, null, error);
                }
            }
            try {
                return (ClickableItem[]) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType objectToItemsType() {
            return MethodType.methodType(ClickableItem[].class, new Class[]{Object.class});
        }

        /**
         * Cell 7; takes two arguments and returns a SlotIterator, matching
         * objectItemToIteratorType.
         */
        private static SlotIterator linkedCall6(Object p0, ClickableItem p1) {
            Linkage linked = Linkage.cells.get(7);
            if (linked == null) {
                try {
                    linked = Linkage.keep(7,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u2002\u200a\u2009\u200a\u200b\u2006\u200f\u200a\u200f\u2007", objectItemToIteratorType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1e\u0b21\u0b22\u0b39\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                            "\u0bc2\u0bd4\u0bc5",
                            "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(7, null, error);
                }
            }
            try {
                // Both arguments keep their declared static types, Object and ClickableItem,
                // because invokeExact matches on those, not on runtime classes.
                return (SlotIterator) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType objectItemToIteratorType() {
            return MethodType.methodType(SlotIterator.class, new Class[]{Object.class, ClickableItem.class});
        }

        /**
         * Cell 8; maps the iterator passed as Object to a SlotIterator, whose result linkedCall6
         * then receives.
         */
        private static SlotIterator linkedCall7(Object p0) {
            Linkage linked = Linkage.cells.get(8);
            if (linked == null) {
                try {
                    linked = Linkage.keep(8,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u200d\u2009\u2001\u200f\u2009\u2008\u200e\u2006\u200a\u2000", objectToIteratorType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1e\u0b21\u0b22\u0b39\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                            "\u0bdf\u0bd4\u0bc9\u0bc5",
                            "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(8, null, error);
                }
            }
            try {
                return (SlotIterator) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType objectToIteratorType() {
            return MethodType.methodType(SlotIterator.class, new Class[]{Object.class});
        }

        /**
         * Cell 9; addToIterator stops placing items when this returns true.
         */
        private static boolean linkedCall8(Object p0) {
            Linkage linked = Linkage.cells.get(9);
            if (linked == null) {
                try {
                    linked = Linkage.keep(9,
                            Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(),
                            "\u200d\u2006\u2009\u2000\u200b\u200a\u2002\u200c\u2003\u2002", objectToBooleanType(), 1,
                            "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1e\u0b21\u0b22\u0b39\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                            "\u0bd4\u0bdf\u0bd5\u0bd4\u0bd5", "\u209c\u209d\u20ee"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(9, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

    }

    /**
     * One-shot cache slot holding either a linked value or the LinkageError raised while producing
     * it.
     */
    final class Linkage {
        /**
         * Ten slots: 0 and 2 to 9 for the linked helpers in call order, 1 for the bootstrap
         * handle; a new helper needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);

        /**
         * The CallSite or MethodHandle stored by keep; null when error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first writer wins through compareAndSet; the value read back is returned, so a
         * losing caller gets the stored winner, not its own object.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        Object get() {
            // A failed link is reported on every access rather than once.
            if (error != null) throw error;
            return value;
        }

        /**
         * Runs the bootstrap with the given arguments and checks the result before it is cached.
         */
        static Object callSite(MethodHandle bsm, Object... args) {
            try {
                Object cs = bsm.invokeWithArguments(args);
                // A bootstrap that returns anything other than a CallSite, null included, is
                // rejected here.
                if (!(cs instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] must be the MethodType the caller will use with invokeExact; a target of
                // any other type is rejected here rather than failing later at the call.
                if (!((CallSite) cs).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return cs;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                // Errors pass through unchanged, while checked and runtime exceptions from the
                // bootstrap are wrapped, so callers only need to catch LinkageError.
                throw new BootstrapMethodError(e);
            }
        }


        /**
         * Requires a bootstrap taking at least two parameters with a Lookup first, invokes it, and
         * passes the result through an identity handle for the class in args[2], which casts or
         * converts it to that type.
         */
        static Object constant(MethodHandle bsm, Object... args) {
            try {
                // Checked before invoking, so a handle of the wrong shape fails without being
                // called.
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // invoke, not invokeExact, allows the bootstrap's result to be adapted to the
                // identity handle's parameter type.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Translates a reflective lookup failure into the LinkageError that cells can store.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            LinkageError toThrow;
            // A LinkageError already carried as the cause is returned as is, without a new
            // wrapper.
            if (e.getCause() instanceof LinkageError) {
                toThrow = (LinkageError) e.getCause();
            } else {
                // Default for exception kinds not matched by the checks below.
                toThrow = new IncompatibleClassChangeError(e.getMessage());
                // The three checks run in order on disjoint exception types, so at most one
                // replaces the default.
                if (e instanceof IllegalAccessException) {
                    toThrow = new IllegalAccessError(e.getMessage());
                }
                if (e instanceof NoSuchMethodException) {
                    toThrow = new NoSuchMethodError(e.getMessage());
                }
                if (e instanceof NoSuchFieldException) {
                    toThrow = new NoSuchFieldError(e.getMessage());
                }
                // Chains the underlying cause when present, otherwise the exception itself, so the
                // original stack trace is kept.
                toThrow.initCause(e.getCause() == null ? e : e.getCause());
            }
            return toThrow;
        }

        // Rethrows any throwable without declaring it as checked.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast is unchecked and erased at runtime, so any throwable, checked ones
            // included, leaves here unchanged, and the method never returns normally.
            throw (T) thrown;
        }
    }
}
