// Stand-in for the host API this code plugs into: no registry here serves it, so this small
// replacement holds only what this project calls or overrides, written from its callers.
package net.runelite.api;

public interface Player extends Actor
{
}
