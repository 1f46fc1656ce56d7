package com.inmobi.ads;

/**
 * Stand-in for the InMobi SDK (com.inmobi), which no registry serves; the project calls it under
 * this scrambled name. The ad config handed to a load.
 */
public class m0_2 {
}
