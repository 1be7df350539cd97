// Stand-in for the Citizens type of this name (the real plug-in can't be had): a type only, no part calls its members directly.
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class LookClose extends Trait {
}
