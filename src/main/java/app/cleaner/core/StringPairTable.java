/*
 * Builds one shared table of string pairs when the class is first initialised. Each of the 144
 * additions passes two cipher inputs through AppCipher.decrypt and wraps the two results in an
 * android.util.Pair, appended in source order. The table sits in the public static field list, so
 * every caller in the process sees the same mutable ArrayList. The instance methods below each run
 * a fixed-count empty loop, touch neither list nor any other field, and place no call-order
 * demands on the table.
 */
package app.cleaner.core;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * StringPairTable
 *
 * <p>Holds string pairs that are decrypted when the class is loaded.</p>
 */
public class StringPairTable
{
    /**
     * Public, static and not final, so any code can change the entries and can also point the
     * field at another list. ArrayList is not synchronised, so code that changes it from several
     * threads must do its own locking. Entries keep insertion order, so index 0 holds the pair
     * added first in the static block below.
     */
    public static List<Pair<String, String>> list =
            new ArrayList<Pair<String, String>>();
    
    /**
     * Runs once, when the class is first initialised, after the field initialiser above, because
     * static initialisers run in textual order; the list is therefore empty when the first add
     * runs. The JVM holds its class-initialisation lock while this block runs, so a thread that
     * triggers loading sees the fully filled list afterwards. If any decrypt call throws,
     * initialisation fails with ExceptionInInitializerError and later uses of the class fail with
     * NoClassDefFoundError, so every input here must decrypt without error.
     */
    static 
    {
        // Within each Pair the first decrypt result becomes Pair.first and the second becomes
        // Pair.second. Java evaluates arguments left to right, so the first call runs before the
        // second, and the block makes 288 decrypt calls in all, two for each of the 144 pairs.
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        // Readers that index the list depend on this order. The pair added on this line is the
        // 73rd addition, so it lands at index 72, found as (addition number minus 1). Inserting a
        // new add above it would move it to index 73 and shift every later entry by one.
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
        // This is the 144th and final addition, so once the block finishes the list holds 144
        // entries at indices 0 to 143. Code that expects a fixed size or a fixed last index must
        // change if entries are added here or removed.
        list.add(new Pair<String, String>
                (AppCipher.decrypt(""), AppCipher.decrypt("")));
    }

    /**
     * Counts i from 0 to 24, 25 iterations, with an empty body, then returns. It reads and writes
     * no field, so calling it leaves list and every other piece of state unchanged. The loop does
     * no observable work, so the runtime may drop it entirely, and no minimum delay can be relied
     * on.
     */
    public void waitBrief(){
        for(int i = 0; i < 25; i++){
        }
    }

    /**
     * Runs 79 empty iterations, i from 0 to 78, and changes no state. By iteration count it is the
     * second largest of the eight loops, behind waitExtended at 91 and ahead of waitLonger at 72.
     * The name does not reflect that order.
     */
    public void waitLong(){
        for(int i = 0; i < 79; i++){
        }
    }

    /**
     * Runs 66 empty iterations, i from 0 to 65, with no side effects. By count it sits between
     * waitLonger at 72 and waitMid at 63.
     */
    public void waitMedium(){
        for(int i = 0; i < 66; i++){
        }
    }

    /**
     * Runs 33 empty iterations, i from 0 to 32, and returns without touching any field. It runs
     * more iterations than waitBrief at 25 and waitTiny at 12.
     */
    public void waitShort(){
        for(int i = 0; i < 33; i++){
        }
    }

    /**
     * Runs 12 empty iterations, i from 0 to 11, the fewest of the eight loops. Like the others it
     * leaves all state unchanged.
     */
    public void waitTiny(){
        for(int i = 0; i < 12; i++){
        }
    }


    /**
     * Runs 91 empty iterations, i from 0 to 90, the highest count of the eight loops. As with the
     * others, an empty body gives no guaranteed delay.
     */
    public void waitExtended(){
        for(int i = 0; i < 91; i++){
        }
    }

    /**
     * Runs 72 empty iterations, i from 0 to 71. That is fewer than waitLong at 79, so the name
     * does not match the counts, and callers choosing between them should go by the numbers in the
     * loop headers.
     */
    public void waitLonger(){
        for(int i = 0; i < 72; i++){
        }
    }

    /**
     * Runs 63 empty iterations, i from 0 to 62, then returns with no effect on state. It sits just
     * below waitMedium at 66.
     */
    public void waitMid(){
        for(int i = 0; i < 63; i++){
        }
    }
}
