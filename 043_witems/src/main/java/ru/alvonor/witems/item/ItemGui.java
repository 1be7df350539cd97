/*
 * Builds a paged chest menu of items and handles clicks on it. The constructor assembles a 6 by 9
 * inventory with this object as its provider. Each time it opens, init fills the view with a
 * background, adds one clickable entry per item from the plugin's item manager in pages, and
 * places previous and next buttons. Clicking an entry checks a permission, hands the player one
 * stack, sends a message and cancels the click. Each outside call goes through a static helper
 * that links a CallSite once and caches it, or its linkage error, in the shared cell array held by
 * the nested Linkage class.
 */
package ru.alvonor.witems.item;

import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.SmartInventory;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;
import fr.minuskube.inv.content.Pagination;
import fr.minuskube.inv.content.SlotIterator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import ru.alvonor.witems.EventListener$4$CommandReload;
import ru.alvonor.witems.ItemPlugin;
import ru.alvonor.witems.commands.CommandGive$ItemArrow;

/**
 * Acts as its own InventoryProvider: the constructor registers this instance with the inventory
 * builder, so the library calls init and update on it for each viewer.
 */
public class ItemGui
implements InventoryProvider {
   /**
    * Assigned once in the constructor from the finished builder chain; getInventory does not read
    * it directly but goes through the call site in cell 35 with this as its argument.
    */
   private SmartInventory inventory;

   /**
    * Runs each time the menu is opened for a player, and rebuilds the whole view. The order
    * matters: the background fill comes first, then the item pages, then the four navigation
    * buttons, so each later step writes over slots the earlier steps may have set.
    */
   @Override
   public void init(Player player, InventoryContents contents) {
      // The background stack comes from a configuration object and a key string, is turned into an
      // ItemStack, then wrapped by a one-argument helper, so this entry gets no click handler.
      ClickableItem background = emptyItem(buildBackground(backgroundBuilder(backgroundConfig(),
            EventListener$4$CommandReload._____7("", 2086800505))));
      // Puts the background item into the grid before anything else, so slots that nothing later
      // claims still show it.
      fill(contents, background);
      // The manager is looked up from the plugin on every open rather than held in a field, so the
      // list below reflects the items present at the moment the menu is opened.
      ItemManager manager = itemManager(plugin());
      // Streams the manager's item list, maps each Item to a ClickableItem whose handler captures
      // both that item and the viewing player, and collects to a raw List. With an empty item list
      // the pages stay empty, but the buttons are still placed.
      List list = (List) collect(map(stream(items(manager)),
            (Function<Item, ClickableItem>) item -> shopItem(itemStack(item), (Consumer<InventoryClickEvent>) event -> {
               // items with a permission are only handed out to players holding it
               if (permission(item) != null && !hasPermission(player, requiredPermission(item))) {
                  // Cancels the click so the menu entry is not taken, and returns before anything
                  // is handed out or any message is sent.
                  cancelDenied(event, true);
                  return;
               }
               // The inventory is fetched at click time, not at open time, so the stack goes to
               // the player's current inventory.
               PlayerInventory inventory = playerInventory(player);
               // The add call takes an ItemStack array, so the single stack for this item is
               // wrapped in a one-element array.
               ItemStack[] stacks = new ItemStack[1];
               stacks[0] = givenStack(item);
               addItem(inventory, stacks);
               // A message text is looked up by key, and one placeholder string in it is replaced
               // with the clicked item's name before it is sent to the player.
               sendMessage(player, replace(message(EventListener$4$CommandReload._____7("", 795819718)),
                     EventListener$4$CommandReload._____7("", 2000976235), itemName(item)));
               // The click is cancelled after the stack is given, so the player receives only the
               // added copy and cannot pick up the menu entry itself.
               cancelGiven(event, true);
            })), toList());
      // 28 is passed as the per-page count; it equals 4 rows of 7 slots, the interior of the 6 by
      // 9 grid from row 1 to 4 and column 1 to 7. With 60 items that count gives pages of 28, 28
      // and 4.
      Pagination pagination = setItemsPerPage(paginationOf(contents), 28);
      // The target array is presized with the list's own size, so for 30 entries a ClickableItem
      // array of length 30 is filled and then cast back from Object[].
      setItems(pagination, (ClickableItem[]) toArray(list, new ClickableItem[size(list)]));
      // The slot iterator is made over these contents, walking horizontally from row 1, column 1,
      // which matches the 7 by 4 interior used for the page size; false is passed to the override
      // helper before the iterator is attached to the pagination.
      addToIterator(pagination, allowOverride(newIterator(contents, SlotIterator.Type.HORIZONTAL, 1, 1), false));
      // The next button's handler calls next(pagination) only when it is clicked, so each click
      // moves on from whatever page the pagination holds at that moment, then reopens the
      // inventory for this player at the resulting page number.
      ClickableItem nextPage = nextItem(buildNext(nextBuilder(nextConfig(),
            EventListener$4$CommandReload._____7("", 40254007))),
            (Consumer<InventoryClickEvent>) event -> openNext(nextInventory(this), player, nextPageNumber(next(pagination))));
      // Mirror of the next button: on click it steps the same pagination back and reopens the
      // inventory at the resulting page number.
      ClickableItem previousPage = previousItem(buildPrevious(previousBuilder(previousConfig(),
            EventListener$4$CommandReload._____7("", 1939626846))),
            (Consumer<InventoryClickEvent>) event -> openPrevious(previousInventory(this), player, previousPageNumber(previous(pagination))));
      // Each button is placed twice, at rows 2 and 3. Column 0 is the left edge of the 9-column
      // grid, and column 8 is the right edge, which holds the next button.
      setPreviousTop(contents, 2, 0, previousPage);
      setPreviousBottom(contents, 3, 0, previousPage);
      setNextTop(contents, 2, 8, nextPage);
      setNextBottom(contents, 3, 8, nextPage);
   }

   /**
    * Returns what the call site in cell 35 yields for this instance; callers use it to open the
    * menu built in the constructor.
    */
   public SmartInventory getInventory() {
      return inventoryOf(this);
   }

   /**
    * Left empty, so nothing in the view changes while it is open; all content is set in init, and
    * page changes come from reopening.
    */
   @Override
   public void update(Player player, InventoryContents contents) {
   }

   /**
    * Each builder step gets the builder returned by the one before it: a new builder, this object
    * as its provider, a title from a looked-up key passed through a colour helper, an id string,
    * then 6 rows by 9 columns, and finally build. Reordering the calls changes which builder each
    * step receives.
    */
   public ItemGui() {
      this.inventory = build(dimensions(id(title(provider(builder(), this),
            colorTitle(titleText(EventListener$4$CommandReload._____7("", 318865043)))),
            EventListener$4$CommandReload._____7("", -237715128)), 6, 9));
   }

   // Every call below is linked lazily through the bootstrap method and cached in its own cell.
   private static ClickableItem emptyItem(Object stack) {
      // Cell 0 is private to this helper. A null cell means the site has not been linked yet; once
      // filled, the cell is never cleared, so linking happens at most once per cell unless two
      // threads race here.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // Links with the lookup of this class, an empty name and the exact MethodType this
            // helper invokes with. A failure to get the bootstrap handle surfaces here as a
            // LinkageError and is then cached in this cell as well.
            linked = Linkage.keep(0,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  clickableType()), null);
         } catch (LinkageError error) {
            // Storing the error makes every later call to this helper rethrow the same
            // LinkageError from get instead of trying to link again.
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // invokeExact checks the call's static type exactly: here one Object argument and a
         // ClickableItem cast, which must equal clickableType. Changing the parameter's declared
         // type or the cast would raise WrongMethodTypeException at each call.
         return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         // Exceptions from the target, and a cached LinkageError thrown by get, leave unchanged
         // and unwrapped through pass.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 1 holds the bootstrap MethodHandle itself rather than a CallSite. Every linking helper
    * reaches it only while its own cell is still empty.
    */
   private static MethodHandle bootstrap() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            // Looks up a static method with an empty name on CommandGive$ItemArrow, typed to take
            // three Objects and return Object, matching the three values that site passes.
            linked = Linkage.keep(1,
                  MethodHandles.lookup().findStatic(CommandGive$ItemArrow.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // Checked reflection failures become LinkageErrors through failure, so both catch
            // branches leave a cached error that get rethrows.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      // If cell 1 holds an error, get throws it here, and the calling helper's LinkageError
      // handler caches it in its own cell.
      return (MethodHandle) linked.get();
   }

   /**
    * Three Object parameters are used so that invokeWithArguments can pass a Lookup, a String and
    * a MethodType without the type of the found method being tied to those classes.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * One Object in, ClickableItem out; shared by every helper that wraps a stack alone.
    */
   private static MethodType clickableType() {
      return MethodType.methodType(ClickableItem.class, new Class[]{Object.class});
   }

   /**
    * Cell 2 turns a builder into a stack; it shares stackType with the other stack helpers, but
    * its separate cell means it is linked as a separate site.
    */
   private static ItemStack buildBackground(Object builder) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * One Object in, ItemStack out; used by the four helpers that produce stacks from a builder or
    * an item.
    */
   private static MethodType stackType() {
      return MethodType.methodType(ItemStack.class, new Class[]{Object.class});
   }

   /**
    * Takes a configuration and a key and returns an ItemBuilder; the two arguments must stay
    * declared as Object for invokeExact to match builderType.
    */
   private static ItemBuilder backgroundBuilder(Object config, Object path) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  builderType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType builderType() {
      return MethodType.methodType(ItemBuilder.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Zero-argument site, invoked again each time init runs; whatever it returns is read fresh on
    * every open.
    */
   private static FileConfiguration backgroundConfig() {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  configType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType configType() {
      return MethodType.methodType(FileConfiguration.class, new Class[]{});
   }

   /**
    * Its InventoryContents result is discarded by init, but the cast here must remain because it
    * forms part of the invokeExact type.
    */
   private static InventoryContents fill(Object contents, Object item) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  contentsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (InventoryContents) ((CallSite) linked.get()).getTarget().invokeExact(contents, item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType contentsType() {
      return MethodType.methodType(InventoryContents.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Takes the plugin object and yields the ItemManager whose item list fills the pages.
    */
   private static ItemManager itemManager(Object plugin) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  managerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (ItemManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType managerType() {
      return MethodType.methodType(ItemManager.class, new Class[]{Object.class});
   }

   /**
    * Zero-argument site returning the ItemPlugin instance that itemManager receives.
    */
   private static ItemPlugin plugin() {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  pluginType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (ItemPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType pluginType() {
      return MethodType.methodType(ItemPlugin.class, new Class[]{});
   }

   /**
    * Typed to return Object, as Stream.collect is generic; init casts the result to List, so a
    * result that is not a List would fail there with ClassCastException.
    */
   private static Object collect(Object stream, Object collector) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  objectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(stream, collector);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Objects in, Object out; the return type has to be Object because the helper's cast is to
    * Object.
    */
   private static MethodType objectType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Receives the stream and the mapping function as plain Objects and returns the mapped Stream.
    */
   private static Stream map(Object stream, Object mapper) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  mapType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(stream, mapper);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType mapType() {
      return MethodType.methodType(Stream.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Turns the manager's list into a Stream; it is kept separate from map and collect so each step
    * has its own cell.
    */
   private static Stream stream(Object list) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  streamType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(list);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType streamType() {
      return MethodType.methodType(Stream.class, new Class[]{Object.class});
   }

   /**
    * Returns the raw List of items; an empty list passes through the pipeline to an empty page
    * set.
    */
   private static List items(Object manager) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  listType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (List) ((CallSite) linked.get()).getTarget().invokeExact(manager);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType listType() {
      return MethodType.methodType(List.class, new Class[]{Object.class});
   }

   /**
    * Zero-argument site yielding the raw Collector that collect uses.
    */
   private static Collector toList() {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  collectorType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (Collector) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType collectorType() {
      return MethodType.methodType(Collector.class, new Class[]{});
   }

   /**
    * The count is declared int, matching int.class in perPageType; a boxed Integer would change
    * the invokeExact type and fail.
    */
   private static Pagination setItemsPerPage(Object pagination, int count) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  perPageType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(pagination, count);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType perPageType() {
      return MethodType.methodType(Pagination.class, new Class[]{Object.class, int.class});
   }

   /**
    * Yields the Pagination of the given contents; init keeps that same object and captures it in
    * both button handlers.
    */
   private static Pagination paginationOf(Object contents) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  paginationType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(contents);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType paginationType() {
      return MethodType.methodType(Pagination.class, new Class[]{Object.class});
   }

   /**
    * The array parameter stays typed as ClickableItem[], which is the one non-Object parameter in
    * setItemsType.
    */
   private static Pagination setItems(Object pagination, ClickableItem[] items) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  setItemsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(pagination, items);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType setItemsType() {
      return MethodType.methodType(Pagination.class, new Class[]{Object.class, ClickableItem[].class});
   }

   /**
    * Typed as Object[] in and out, so the caller casts the result back to ClickableItem[]; the
    * array passed in was created with that component type.
    */
   private static Object[] toArray(Object list, Object[] array) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  toArrayType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         return (Object[]) ((CallSite) linked.get()).getTarget().invokeExact(list, array);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType toArrayType() {
      return MethodType.methodType(Object[].class, new Class[]{Object.class, Object[].class});
   }

   /**
    * The (int) cast makes the invokeExact return type primitive int, matching intType; casting to
    * Integer would not match.
    */
   private static int size(Object list) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  intType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType intType() {
      return MethodType.methodType(int.class, new Class[]{Object.class});
   }

   /**
    * Attaches the slot iterator to the pagination; the returned Pagination is not used by init.
    */
   private static Pagination addToIterator(Object pagination, Object iterator) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  iteratorType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(pagination, iterator);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType iteratorType() {
      return MethodType.methodType(Pagination.class, new Class[]{Object.class, Object.class});
   }

   /**
    * boolean stays primitive here, as overrideType requires.
    */
   private static SlotIterator allowOverride(Object iterator, boolean override) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  overrideType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         return (SlotIterator) ((CallSite) linked.get()).getTarget().invokeExact(iterator, override);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType overrideType() {
      return MethodType.methodType(SlotIterator.class, new Class[]{Object.class, boolean.class});
   }

   /**
    * Four-argument site: the contents, the iterator type enum passed as Object, then row and
    * column as ints, in that order.
    */
   private static SlotIterator newIterator(Object contents, Object type, int row, int column) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  newIteratorType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         return (SlotIterator) ((CallSite) linked.get()).getTarget().invokeExact(contents, type, row, column);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType newIteratorType() {
      return MethodType.methodType(SlotIterator.class, new Class[]{Object.class, Object.class, int.class, int.class});
   }

   /**
    * Pairs a stack with a click Consumer; the next button, previous button and item entries each
    * link their own site of this same type.
    */
   private static ClickableItem nextItem(Object stack, Object consumer) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  clickType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack, consumer);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Objects in, ClickableItem out; used by nextItem, previousItem and shopItem.
    */
   private static MethodType clickType() {
      return MethodType.methodType(ClickableItem.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Same type as buildBackground but cell 22, so the next button's stack is linked independently
    * of the background's.
    */
   private static ItemStack buildNext(Object builder) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Builder for the next button, fed by nextConfig and a key string of its own.
    */
   private static ItemBuilder nextBuilder(Object config, Object path) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  builderType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Configuration source for the next button; cell 24 is independent of cell 4, even though both
    * share one type.
    */
   private static FileConfiguration nextConfig() {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  configType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Wraps the previous button's stack and handler into a ClickableItem.
    */
   private static ClickableItem previousItem(Object stack, Object consumer) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  clickType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack, consumer);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Builds the previous button's stack from its builder.
    */
   private static ItemStack buildPrevious(Object builder) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Builder for the previous button from its config and key.
    */
   private static ItemBuilder previousBuilder(Object config, Object path) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  builderType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Configuration source for the previous button, linked in cell 28.
    */
   private static FileConfiguration previousConfig() {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  configType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }
      try {
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Sets one slot: contents, row, column, item. Rows and columns are ints, and the item is passed
    * as Object to match setType.
    */
   private static InventoryContents setPreviousTop(Object contents, int row, int column, Object item) {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.keep(29,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  setType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }
      try {
         return (InventoryContents) ((CallSite) linked.get()).getTarget().invokeExact(contents, row, column, item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, int, int, Object in, InventoryContents out; the four button placements use it.
    */
   private static MethodType setType() {
      return MethodType.methodType(InventoryContents.class, new Class[]{Object.class, int.class, int.class, Object.class});
   }

   /**
    * Second slot for the previous button, at row 3, column 0 as called from init.
    */
   private static InventoryContents setPreviousBottom(Object contents, int row, int column, Object item) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.keep(30,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  setType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }
      try {
         return (InventoryContents) ((CallSite) linked.get()).getTarget().invokeExact(contents, row, column, item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Next button at row 2, column 8.
    */
   private static InventoryContents setNextTop(Object contents, int row, int column, Object item) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.keep(31,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  setType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }
      try {
         return (InventoryContents) ((CallSite) linked.get()).getTarget().invokeExact(contents, row, column, item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Next button at row 3, column 8; cell 32 is separate from the three other placement sites.
    */
   private static InventoryContents setNextBottom(Object contents, int row, int column, Object item) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.keep(32,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  setType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }
      try {
         return (InventoryContents) ((CallSite) linked.get()).getTarget().invokeExact(contents, row, column, item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Creates each item's menu entry from its display stack and the click Consumer built in init.
    */
   private static ClickableItem shopItem(Object stack, Object consumer) {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.keep(33,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  clickType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }
      try {
         return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack, consumer);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Produces the stack shown in the menu for an item; the stack given on click comes from
    * givenStack, a different site.
    */
   private static ItemStack itemStack(Object item) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage.keep(34,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Used by getInventory with this instance as its argument.
    */
   private static SmartInventory inventoryOf(Object gui) {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage.keep(35,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  inventoryType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }
      try {
         return (SmartInventory) ((CallSite) linked.get()).getTarget().invokeExact(gui);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * One Object in, SmartInventory out; shared by inventoryOf, nextInventory, previousInventory
    * and build.
    */
   private static MethodType inventoryType() {
      return MethodType.methodType(SmartInventory.class, new Class[]{Object.class});
   }

   /**
    * Its result is only compared with null in the click handler; a null result skips the
    * permission check.
    */
   private static String permission(Object item) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage.keep(36,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   /**
    * Returns primitive boolean, so the cast must be (boolean) to match checkType.
    */
   private static boolean hasPermission(Object player, Object permission) {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage.keep(37,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  checkType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, permission);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType checkType() {
      return MethodType.methodType(boolean.class, new Class[]{Object.class, Object.class});
   }

   /**
    * The string passed to hasPermission comes from this separate site, not from the value that
    * permission returned for the null test.
    */
   private static String requiredPermission(Object item) {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage.keep(38,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * invokeExact is used as a statement, so its call type returns void, which matches flagType;
    * assigning the result would change the type and fail.
    */
   private static void cancelDenied(Object event, boolean cancelled) {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage.keep(39,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  flagType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(event, cancelled);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object and boolean in, void out; shared by the two cancel helpers.
    */
   private static MethodType flagType() {
      return MethodType.methodType(void.class, new Class[]{Object.class, boolean.class});
   }

   /**
    * Returns the PlayerInventory that receives the given stack.
    */
   private static PlayerInventory playerInventory(Object player) {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage.keep(40,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  playerInventoryType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }
      try {
         return (PlayerInventory) ((CallSite) linked.get()).getTarget().invokeExact(player);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType playerInventoryType() {
      return MethodType.methodType(PlayerInventory.class, new Class[]{Object.class});
   }

   /**
    * Supplies the stack added to the player's inventory on a permitted click.
    */
   private static ItemStack givenStack(Object item) {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage.keep(41,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Declared to return HashMap and take ItemStack[]; both must stay exactly as in addItemType.
    */
   private static HashMap addItem(Object inventory, ItemStack[] stacks) {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage.keep(42,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  addItemType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }
      try {
         return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(inventory, stacks);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object plus ItemStack[] in, HashMap out.
    */
   private static MethodType addItemType() {
      return MethodType.methodType(HashMap.class, new Class[]{Object.class, ItemStack[].class});
   }

   /**
    * Void site taking the player and message text as Objects.
    */
   private static void sendMessage(Object player, Object message) {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage.keep(43,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  sendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType sendType() {
      return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Three Objects in, String out: the text, the placeholder to find, and its replacement, in that
    * order.
    */
   private static String replace(Object text, Object target, Object replacement) {
      Linkage linked = Linkage.cells.get(44);
      if (linked == null) {
         try {
            linked = Linkage.keep(44,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  replaceType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType replaceType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * Looks up the message text by a key string before the placeholder is replaced.
    */
   private static String message(Object key) {
      Linkage linked = Linkage.cells.get(45);
      if (linked == null) {
         try {
            linked = Linkage.keep(45,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Supplies the name substituted into the message.
    */
   private static String itemName(Object item) {
      Linkage linked = Linkage.cells.get(46);
      if (linked == null) {
         try {
            linked = Linkage.keep(46,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(item);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same type as cancelDenied, but its own cell 47 is used on the path where the item was given.
    */
   private static void cancelGiven(Object event, boolean cancelled) {
      Linkage linked = Linkage.cells.get(47);
      if (linked == null) {
         try {
            linked = Linkage.keep(47,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  flagType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(event, cancelled);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Opens the given inventory for a player at an int page; the Inventory result is dropped by the
    * button handlers.
    */
   private static Inventory openNext(Object inventory, Object player, int page) {
      Linkage linked = Linkage.cells.get(48);
      if (linked == null) {
         try {
            linked = Linkage.keep(48,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  openType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
         }
      }
      try {
         return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(inventory, player, page);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, Object, int in, Inventory out.
    */
   private static MethodType openType() {
      return MethodType.methodType(Inventory.class, new Class[]{Object.class, Object.class, int.class});
   }

   /**
    * Returns the inventory reopened by the next button, reached from this instance.
    */
   private static SmartInventory nextInventory(Object gui) {
      Linkage linked = Linkage.cells.get(49);
      if (linked == null) {
         try {
            linked = Linkage.keep(49,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  inventoryType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
         }
      }
      try {
         return (SmartInventory) ((CallSite) linked.get()).getTarget().invokeExact(gui);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Reads the page number after next has moved the pagination, as an int.
    */
   private static int nextPageNumber(Object pagination) {
      Linkage linked = Linkage.cells.get(50);
      if (linked == null) {
         try {
            linked = Linkage.keep(50,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  intType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(pagination);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Advances the pagination and returns it, so its result can be chained straight into
    * nextPageNumber.
    */
   private static Pagination next(Object pagination) {
      Linkage linked = Linkage.cells.get(51);
      if (linked == null) {
         try {
            linked = Linkage.keep(51,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  paginationType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
         }
      }
      try {
         return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(pagination);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Opens the previous page; same type as openNext but linked in cell 52.
    */
   private static Inventory openPrevious(Object inventory, Object player, int page) {
      Linkage linked = Linkage.cells.get(52);
      if (linked == null) {
         try {
            linked = Linkage.keep(52,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  openType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
         }
      }
      try {
         return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(inventory, player, page);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Inventory reopened by the previous button, reached from this instance.
    */
   private static SmartInventory previousInventory(Object gui) {
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
         try {
            linked = Linkage.keep(53,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  inventoryType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(53, null, error);
         }
      }
      try {
         return (SmartInventory) ((CallSite) linked.get()).getTarget().invokeExact(gui);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Reads the page number after previous has moved the pagination back.
    */
   private static int previousPageNumber(Object pagination) {
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
         try {
            linked = Linkage.keep(54,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  intType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(54, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(pagination);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Steps the pagination back and returns it for the page number read.
    */
   private static Pagination previous(Object pagination) {
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
         try {
            linked = Linkage.keep(55,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  paginationType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(55, null, error);
         }
      }
      try {
         return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(pagination);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Finishes the builder chain in the constructor and yields the SmartInventory stored in the
    * field.
    */
   private static SmartInventory build(Object builder) {
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
         try {
            linked = Linkage.keep(56,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  inventoryType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(56, null, error);
         }
      }
      try {
         return (SmartInventory) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Rows then columns as ints; the constructor passes 6 and 9, giving 54 slots.
    */
   private static SmartInventory.Builder dimensions(Object builder, int rows, int columns) {
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
         try {
            linked = Linkage.keep(57,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  sizeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(57, null, error);
         }
      }
      try {
         return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, rows, columns);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, int, int in, SmartInventory.Builder out.
    */
   private static MethodType sizeType() {
      return MethodType.methodType(SmartInventory.Builder.class, new Class[]{Object.class, int.class, int.class});
   }

   /**
    * Sets the inventory id from a string constant passed in as Object.
    */
   private static SmartInventory.Builder id(Object builder, Object id) {
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
         try {
            linked = Linkage.keep(58,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  builderStepType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(58, null, error);
         }
      }
      try {
         return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, id);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Objects in, Builder out; shared by id, title and provider.
    */
   private static MethodType builderStepType() {
      return MethodType.methodType(SmartInventory.Builder.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Applies the title text produced by colorTitle.
    */
   private static SmartInventory.Builder title(Object builder, Object title) {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
         try {
            linked = Linkage.keep(59,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  builderStepType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(59, null, error);
         }
      }
      try {
         return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, title);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Registers the provider object, which is this instance when called from the constructor.
    */
   private static SmartInventory.Builder provider(Object builder, Object provider) {
      Linkage linked = Linkage.cells.get(60);
      if (linked == null) {
         try {
            linked = Linkage.keep(60,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  builderStepType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(60, null, error);
         }
      }
      try {
         return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, provider);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Zero-argument site creating the builder that starts the constructor chain.
    */
   private static SmartInventory.Builder builder() {
      Linkage linked = Linkage.cells.get(61);
      if (linked == null) {
         try {
            linked = Linkage.keep(61,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  newBuilderType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(61, null, error);
         }
      }
      try {
         return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType newBuilderType() {
      return MethodType.methodType(SmartInventory.Builder.class, new Class[]{});
   }

   /**
    * Transforms the title text from titleText before it reaches the builder.
    */
   private static String colorTitle(Object text) {
      Linkage linked = Linkage.cells.get(62);
      if (linked == null) {
         try {
            linked = Linkage.keep(62,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(62, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 63 is the highest index the 64-cell array holds, so any new helper needs the array to
    * grow.
    */
   private static String titleText(Object key) {
      Linkage linked = Linkage.cells.get(63);
      if (linked == null) {
         try {
            linked = Linkage.keep(63,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(63, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Holds one linked value or one linkage error per cell; instances are immutable once built.
    */
   private static final class Linkage {
      /**
       * Shared by all helpers in this class; indices 0 to 63 are each owned by one helper, and
       * AtomicReferenceArray makes the first write visible to other threads.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(64);
      /**
       * A CallSite for most cells, or the bootstrap MethodHandle for cell 1; null when error is
       * set.
       */
      final Object value;
      /**
       * Non-null marks a failed link; get rethrows this same instance on each call.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      // the first stored result of a cell wins, later ones are dropped
      static Linkage keep(int cell, Object value, LinkageError error) {
         // If two threads link the same cell at once, both may run the bootstrap, but only the
         // first result is stored, and both return that stored entry on the next line.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * Throws the cached error instead of returning, so a failed cell fails the same way every
       * time.
       */
      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Expects arguments as lookup, name, MethodType, in that order, because index 2 is read back
       * as the expected type.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            // invokeWithArguments adapts the three values to the bootstrap's Object parameters and
            // boxes nothing else, since all three are references.
            Object made = bootstrap.invokeWithArguments(arguments);
            // A bootstrap returning anything but a CallSite, including null, is rejected; the
            // exception is then wrapped by the handler below.
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            // The site's target type must equal the requested MethodType exactly; for example, a
            // target of (Object)ItemStack linked where (Object)ClickableItem was asked for is
            // refused here rather than at the first call.
            if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            // BootstrapMethodError is a LinkageError, so the ClassCastException,
            // WrongMethodTypeException and anything the bootstrap throws end up cached by the
            // calling helper.
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a checked reflection failure from the bootstrap lookup to the matching LinkageError
       * so it fits the cache's error field.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         // A LinkageError already carried as the cause is returned as it is, with no new wrapper.
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         // IncompatibleClassChangeError is the default for any other ReflectiveOperationException;
         // the checks below replace it for the three specific kinds.
         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
         if (thrown instanceof IllegalAccessException) {
            error = new IllegalAccessError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(thrown.getMessage());
         }
         // The cause is the original's cause when one exists, otherwise the original itself; for
         // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
         // is that exception.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      // rethrows any throwable unchecked
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // T is inferred as RuntimeException at each call, so the compiler asks for no throws
         // clause, yet the throwable keeps its real class. The declared return type lets callers
         // write throw Linkage.pass(x), which ends the method for the compiler; that outer throw
         // is never reached.
         throw (T) thrown;
      }
   }
}
