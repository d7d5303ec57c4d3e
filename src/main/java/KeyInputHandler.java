/**
 * Routes keyboard and character input to the text editor of one focus target at a time, and fires
 * that target's script actions when focus moves. setSession stores the target, first ending any
 * different one; clearSession and its unguarded twins end it. Each transition enqueues the
 * binding's focusAction on client.eventQueue only when the binding's focused flag actually
 * changes, then records the new flag. Key-down and key-press handlers set the shared ctrlHeld and
 * shiftHeld flags for codes 81 and 82 and send other filter-accepted codes to a switch that maps
 * them to edits, cursor moves, clipboard transfers or submission. Character handlers accept
 * printable Latin-1 ranges plus a special-character table and insert through the editor when the
 * target's KeyFilter allows it. Nothing reaches the editor while session is null, and a modifier's
 * press must arrive before the key it modifies.
 */
public class KeyInputHandler implements InputListener {

   /**
    * The target all input goes to. Null means every input handler returns false and the
    * session-ending methods do nothing. Every ending path in this class nulls it before it
    * enqueues the leave event.
    */
   FocusTarget session = null;
   static final byte NONE = 0;
   // set while key code 82 is held
   boolean ctrlHeld = false;
   // set while key code 81 is held
   boolean shiftHeld = false;

   /**
    * Starts or refreshes a session. A null target behaves like clearSession. A different target
    * ends the current one first, so the old binding gets its leave action and an unfocused flag
    * before the new target is stored. The binding is then checked whether the target is new or the
    * same. So calling setSession twice with one target enqueues its focusAction once, because the
    * second call finds the flag already set. The guard comparisons throw or return early only for
    * one specific value; any other value runs the normal path.
    */
   public void setSession(FocusTarget session, int guard) {
      try {
         if(session != null) {
            if(guard == -24653951) {
               throw new IllegalStateException();
            }

            // Reference comparison. Passing the target that is already current skips clearSession,
            // so no leave event fires for it.
            if(session != this.session) {
               if(guard == -24653951) {
                  return;
               }

               // 105 is above 1, so none of clearSession's guard checks trigger, and the old
               // target is fully unfocused before this.session changes.
               this.clearSession((byte)105);
               this.session = session;
            }

            // A target without a binding is still stored as the session; it just fires no action
            // and keeps no focused flag.
            TargetBinding binding = session.getBinding(45431785);
            if(null != binding) {
               if(guard == -24653951) {
                  throw new IllegalStateException();
               }

               // The action runs only on the unfocused-to-focused transition; if the flag is
               // already set, nothing is enqueued.
               if(!binding.focusState.isFocused(-1062892049)) {
                  if(guard == -24653951) {
                     throw new IllegalStateException();
                  }

                  if(null != binding.focusAction) {
                     if(guard == -24653951) {
                        throw new IllegalStateException();
                     }

                     // The focusAction is resolved against this target, wrapped into a ScriptEvent
                     // and queued on client.eventQueue. It runs when the queue is processed, not
                     // inside this call.
                     ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(session, -576294114).resolve(binding.focusAction, -1668835418), -415114771);
                     client.eventQueue.enqueue(event, (byte)-1);
                  }
               }

               // Set even when the binding has no focusAction, so a later clear still sees the
               // target as focused and resets the flag.
               binding.focusState.setFocused(true, -1868304731);
            }
         } else {
            // A null target ends any current session. With none active, guard 35 passes
            // clearSession's check and the call does nothing.
            this.clearSession((byte)35);
         }

      } catch (RuntimeException e) {
         // Any RuntimeException from the steps above is rethrown through WrappedException.wrap
         // with a tag string naming this method; the other try blocks in this class follow the
         // same pattern.
         throw WrappedException.wrap(e, "fc.al(" + ')');
      }
   }

   /**
    * Ends the current session. The target is copied into previous and the field is nulled first,
    * so the leave action resolves against the target being left while this handler already reports
    * no session. If the binding is focused and has a focusAction, that action is enqueued; the
    * focused flag is then cleared whether or not an action existed. A guard at or below 1 instead
    * throws on a missing session or binding, or returns before unfocusing. Every call in this file
    * passes a value above 1.
    */
   public void clearSession(byte guard) {
      try {
         // No session means nothing to end, so for guard values above 1 the call is a no-op.
         if(null == this.session) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

         } else {
            TargetBinding binding = this.session.getBinding(720847256);
            FocusTarget previous = this.session;
            // Because the field is nulled first, a second call or any later input sees no session,
            // even if resolving the action below throws.
            this.session = null;
            if(binding == null) {
               if(guard <= 1) {
                  throw new IllegalStateException();
               }

            } else {
               // The leave action fires only if the binding was focused; an unfocused binding just
               // has its flag rewritten to false.
               if(binding.focusState.isFocused(-840530287)) {
                  if(guard <= 1) {
                     return;
                  }

                  if(binding.focusAction != null) {
                     if(guard <= 1) {
                        throw new IllegalStateException();
                     }

                     ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(previous, -377626353).resolve(binding.focusAction, -1165328951), 1352487729);
                     client.eventQueue.enqueue(event, (byte)-1);
                  }
               }

               // Reached whenever a binding exists and the guard is above 1, so the flag ends
               // false even with no focusAction.
               binding.focusState.setFocused(false, -1868304731);
            }
         }
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.at(" + ')');
      }
   }

   /**
    * Ends the session like clearSession but with no guard parameter. It nulls the field, enqueues
    * the focusAction resolved against the previous target if the binding was focused, then clears
    * the focused flag. A missing session or binding returns quietly.
    */
   public void closeSession() {
      if(null == this.session) {
         return;
      }
      TargetBinding binding = this.session.getBinding(-1135968154);
      FocusTarget previous = this.session;
      this.session = null;
      // A target without a binding leaves nothing to notify or unflag, but the field has already
      // been nulled.
      if(binding == null) {
      } else {
         // Both conditions must hold; a focused binding without a focusAction is only unfocused.
         if(binding.focusState.isFocused(-715629145) && binding.focusAction != null) {
            ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(previous, -727438536).resolve(binding.focusAction, -1513199901), -148574142);
            client.eventQueue.enqueue(event, (byte)-1);
         }
         binding.focusState.setFocused(false, -1868304731);
      }
   }

   /**
    * Same leave sequence as closeSession: the field is nulled first, the action is enqueued only
    * for a focused binding that has one, and the flag is then cleared.
    */
   public void clearActiveSession() {
      if(null == this.session) {
         return;
      }

      TargetBinding binding = this.session.getBinding(1344654553);
      FocusTarget previous = this.session;
      this.session = null;
      if(binding == null) {
         return;
      }

      // The previous target, not the now-null field, is used to resolve the action.
      if(binding.focusState.isFocused(-1224043417) && binding.focusAction != null) {
         ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(previous, 17797925).resolve(binding.focusAction, -532576381), 1098282412);
         client.eventQueue.enqueue(event, (byte)-1);
      }

      binding.focusState.setFocused(false, -1868304731);
   }

   /**
    * Static read of the handler's session field; RuntimeExceptions are rethrown wrapped.
    */
   public static FocusTarget sessionOf(KeyInputHandler handler, int guard) {
      if(handler == null) {
         handler.currentSession(guard);
      }

      try {
         return handler.session;
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.ao(" + ')');
      }
   }

   /**
    * Another entry point with the same leave sequence as closeSession. A null session does
    * nothing, and a target without a binding only has the field nulled.
    */
   public void releaseSession() {
      if(null == this.session) {
         return;
      }

      TargetBinding binding = this.session.getBinding(269764921);
      FocusTarget previous = this.session;
      this.session = null;
      if(binding == null) {
         return;
      }

      // The event is queued before the flag is cleared, so it is ordered ahead of anything the
      // flag change may trigger later in this call.
      if(binding.focusState.isFocused(-1317400111) && binding.focusAction != null) {
         ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(previous, -406955504).resolve(binding.focusAction, -1997659713), 659310011);
         client.eventQueue.enqueue(event, (byte)-1);
      }

      binding.focusState.setFocused(false, -1868304731);
   }

   /**
    * Same leave sequence again: null the field, queue the focusAction for a focused binding that
    * has one, then clear the flag.
    */
   public void dropSession() {
      if(null == this.session) {
         return;
      }

      TargetBinding binding = this.session.getBinding(574887241);
      FocusTarget previous = this.session;
      this.session = null;
      if(binding == null) {
         return;
      }

      if(binding.focusState.isFocused(842096669) && binding.focusAction != null) {
         ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(previous, 606237002).resolve(binding.focusAction, -2072182395), 317401298);
         client.eventQueue.enqueue(event, (byte)-1);
      }

      binding.focusState.setFocused(false, -1868304731);
   }

   /**
    * Same leave sequence as the methods above, with its own int arguments to the session and
    * resolver calls.
    */
   public void endSession() {
      if(null == this.session) {
         return;
      }

      TargetBinding binding = this.session.getBinding(-594056537);
      FocusTarget previous = this.session;
      this.session = null;
      if(binding == null) {
         return;
      }

      if(binding.focusState.isFocused(102289611) && binding.focusAction != null) {
         ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(previous, -979992823).resolve(binding.focusAction, -1453629419), 747389671);
         client.eventQueue.enqueue(event, (byte)-1);
      }

      binding.focusState.setFocused(false, -1868304731);
   }

   /**
    * Acts on a key only when a session exists and the target supplies a KeyFilter. Whether the key
    * is acted on (acceptsKey) and whether it is reported as consumed (consumesKey) are asked
    * separately. So a key can be swallowed without effect, or handled yet passed on. dispatchKey's
    * own boolean result is discarded.
    */
   @Override
   public boolean handleKeyDown(int keyCode) {
      if(null == this.session) {
         return false;
      }

      KeyFilter filter = FocusTarget.getKeyFilter(this.session, 2056576187);
      if(null == filter) {
         return false;
      }

      if(filter.acceptsKey(keyCode, -1079610744)) {
         // Codes 81 and 82 only record modifier state and never reach dispatchKey, so pressing
         // them alone edits nothing. Example: press 82, then 96, and the second call finds
         // ctrlHeld true and takes the word-move branch.
         switch(keyCode) {
         case 81:
            this.shiftHeld = true;
            break;
         case 82:
            this.ctrlHeld = true;
            break;
         default:
            // Guard -80 differs from 1, so dispatchKey's guard checks never throw on this path.
            dispatchKey(this, keyCode, (byte)-80);
         }
      }

      // Asked even when acceptsKey was false, so the consume decision is independent of whether
      // anything happened.
      return KeyFilter.consumesKey(filter, keyCode, -956933483);
   }

   @Override
   public boolean handleKeyRelease(int keyCode, int guard) {
      try {
         switch(keyCode) {
         case 81:
            this.shiftHeld = false;
            break;
         case 82:
            this.ctrlHeld = false;
         }

         return false;
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.aj(" + ')');
      }
   }

   @Override
   public boolean handleKeyPress(int keyCode, int guard) {
      try {
         if(null == this.session) {
            if(guard == 1628304108) {
               throw new IllegalStateException();
            }

            return false;
         }

         KeyFilter filter = FocusTarget.getKeyFilter(this.session, 1723187402);
         if(null == filter) {
            if(guard == 1628304108) {
               throw new IllegalStateException();
            }

            return false;
         }

         if(filter.acceptsKey(keyCode, -336210383)) {
            if(guard == 1628304108) {
               throw new IllegalStateException();
            }

            switch(keyCode) {
            case 81:
               this.shiftHeld = true;
               break;
            case 82:
               this.ctrlHeld = true;
               break;
            default:
               // Guard -62 is not 1, so dispatchKey's checks pass.
               dispatchKey(this, keyCode, (byte)-62);
            }
         }

         return KeyFilter.consumesKey(filter, keyCode, -283884005);
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.ax(" + ')');
      }
   }

   /**
    * Maps a non-modifier key code to an editor operation for the handler's session. It needs a
    * session whose editor reports isActive; otherwise it returns false. Every listed code returns
    * true even when its ctrl condition fails, so code 65 without ctrl is reported as handled but
    * changes nothing; unlisted codes return false. shiftHeld is forwarded to each cursor-moving
    * call, and ctrlHeld picks between the plain variant and the word or document variant.
    */
   public static boolean dispatchKey(KeyInputHandler handler, int keyCode, byte guard) {
      if(handler == null) {
         return handler.dispatchKeyCode(keyCode, guard);
      } else {
         try {
            if(handler.session == null) {
               return false;
            } else {
               // The editor is fetched from the session on each call, not cached, so a new session
               // switches editors at once.
               TextEditor editor = handler.session.getEditor(1068244925);
               if(null != editor) {
                  if(guard == 1) {
                     throw new IllegalStateException();
                  }

                  if(editor.isActive(-1689055654)) {
                     switch(keyCode) {
                     // Code 13 ends the session through clearSession. That fires the focus leave
                     // action but not the submit action.
                     case 13:
                        handler.clearSession((byte)118);
                        return true;
                     case 48:
                        // Ctrl with 48 selects all.
                        if (handler.ctrlHeld)
                        {
                           editor.selectAll((byte) -9);
                        }
                        return true;
                     case 65:
                        if(handler.ctrlHeld) {
                           // Ctrl with 65 copies to the clipboard obtained from
                           // ClientPlatform.current; 66 cuts to it and 67 pastes from it.
                           editor.copyTo(ClientPlatform.current.getClipboard(-89981508), 126377962);
                        }

                        return true;
                     case 66:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           editor.cutTo(ClientPlatform.current.getClipboard(-655794973), 402659352);
                        }

                        return true;
                     case 67:
                        if(handler.ctrlHeld) {
                           TextEditor.pasteFrom(editor, ClientPlatform.current.getClipboard(-1256566545), -2097311417);
                        }

                        return true;
                     case 84:
                        // In enter mode 0 this always inserts a newline (char 10). Otherwise shift
                        // inserts a newline, but only in a multiline editor. Every other
                        // combination submits, if the target has a binding, and then ends the
                        // session.
                        if(editor.getEnterMode(580703009) == 0) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           editor.insertChar(10, 1239619027);
                        } else {
                           if(handler.shiftHeld) {
                              if(guard == 1) {
                                 throw new IllegalStateException();
                              }

                              if(editor.isMultiline((byte) -80))
                              {
                                 if (guard == 1)
                                    throw new IllegalStateException();
                                 editor.insertChar(10, 1239619027);
                                 return true;
                              }
                           }

                           // The submit action must be resolved while handler.session is still
                           // set. After clearSession below, the field is null and resolving
                           // against it would dereference null.
                           TargetBinding binding = handler.session.getBinding(-569661686);
                           if(binding != null) {
                              // Uses submitAction, not focusAction. clearSession then adds the
                              // focusAction leave event if the binding was focused, so the submit
                              // event is queued first.
                              ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(handler.session, 266629404).resolve(binding.submitAction, -1077674427), 109372123);

                              client.eventQueue.enqueue(event, (byte) -1);
                           }
                           // Runs whether or not a binding exists, so Enter in this branch always
                           // ends the session.
                           handler.clearSession((byte) 72);

                        }
                        return true;

                     case 85:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           // Ctrl deletes a word backwards; without ctrl, one character goes
                           // through the static deleteBackward.
                           editor.deleteWordBackward((byte) 12);
                        } else {
                           TextEditor.deleteBackward(editor, 706899076);
                        }

                        return true;
                     case 96:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           // Ctrl moves by word and the plain key by one position; shiftHeld is
                           // passed in both cases.
                           editor.moveWordLeft(handler.shiftHeld, (byte)48);
                        } else {
                           editor.moveLeft(handler.shiftHeld, (byte)-51);
                        }

                        return true;
                     case 97:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           editor.moveWordRight(handler.shiftHeld, (byte)90);
                        } else {
                           editor.moveRight(handler.shiftHeld, -1560112969);
                        }

                        return true;
                     case 98:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           // With ctrl the view scrolls and shiftHeld is not passed; without ctrl
                           // the cursor moves up with shiftHeld.
                           editor.scrollUp(1379161486);
                        } else {
                           editor.moveUp(handler.shiftHeld, (byte)0);
                        }

                        return true;
                     case 99:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           editor.scrollDown(1437907884);
                        } else {
                           editor.moveDown(handler.shiftHeld, -860555345);
                        }

                        return true;
                     case 101:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           // 101 mirrors 85 in the forward direction: ctrl removes a word,
                           // otherwise one character.
                           editor.deleteWordForward(-1178402809);
                        } else {
                           TextEditor.deleteForward(editor, -1012689248);
                        }

                        return true;
                     case 102:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           // Ctrl goes to the start of the whole text, otherwise to the start of
                           // the line; 103 does the same toward the end.
                           editor.moveToStart(handler.shiftHeld, (byte)-78);
                        } else {
                           editor.moveToLineStart(handler.shiftHeld, 1821749258);
                        }

                        return true;
                     case 103:
                        if(handler.ctrlHeld) {
                           editor.moveToEnd(handler.shiftHeld, 2067734874);
                        } else {
                           editor.moveToLineEnd(handler.shiftHeld, (byte)-50);
                        }

                        return true;
                     case 104:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           // 104 and 105 page up and down, and ctrl picks the jump variant; both
                           // pass shiftHeld.
                           TextEditor.jumpPageUp(editor, handler.shiftHeld, -845069954);
                        } else {
                           TextEditor.pageUp(editor, handler.shiftHeld, -1481855892);
                        }

                        return true;
                     case 105:
                        if(handler.ctrlHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           editor.jumpPageDown(handler.shiftHeld, -517966285);
                        } else {
                           editor.pageDown(handler.shiftHeld, (byte)-43);
                        }

                        return true;
                     default:
                        return false;
                     }
                  }

                  // An editor that exists but is inactive falls through to false, leaving the key
                  // unhandled.
                  if(guard == 1) {
                     throw new IllegalStateException();
                  }
               }

               return false;
            }
         } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "fc.aq(" + ')');
         }
      }
   }

   /**
    * Filters a typed character, then inserts it into the active editor. Codes 32 to 126, 128 to
    * 159 and 161 to 255 are accepted without a lookup. Zero is always rejected; 127, 160 and
    * anything above 255 are accepted only if listed in CharTables.allowedSpecialChars. Unlike
    * elsewhere, these guard checks throw unless guard equals one specific value, so any other
    * guard throws once such a check is reached.
    */
   @Override
   public boolean handleTypedChar(char ch, int guard) {
      try {
         if(null == this.session) {
            return false;
         } else {
            boolean accepted;
            checkChar: {
               // Example: 'A' (65) is at least 32 and below 127, so it is accepted here without
               // touching the table.
               if(ch >= 32) {
                  if(ch < 127) {
                     accepted = true;
                     break checkChar;
                  }

                  if(guard != -1509347135) {
                     throw new IllegalStateException();
                  }
               }

               // Example: 127 fails every range test and lands on the table lookup below, as do
               // 160 and 300.
               if(ch > 127) {
                  if(guard != -1509347135) {
                     throw new IllegalStateException();
                  }

                  if(ch < 160) {
                     accepted = true;
                     break checkChar;
                  }

                  if(guard != -1509347135) {
                     throw new IllegalStateException();
                  }
               }

               if(ch > 160) {
                  if(guard != -1509347135) {
                     throw new IllegalStateException();
                  }

                  if(ch <= 255) {
                     if(guard != -1509347135) {
                        throw new IllegalStateException();
                     }

                     accepted = true;
                     break checkChar;
                  }
               }

               // Zero is rejected outright, even if the table were to contain it.
               if(ch != 0) {
                  if(guard != -1509347135) {
                     throw new IllegalStateException();
                  }

                  char[] specials = CharTables.allowedSpecialChars;

                  // Linear scan over the table; the first match accepts.
                  for(int index = 0; index < specials.length; ++index) {
                     if(specials[index] == ch) {
                        if(guard != -1509347135) {
                           throw new IllegalStateException();
                        }

                        accepted = true;
                        break checkChar;
                     }
                  }

                  accepted = false;
               } else {
                  accepted = false;
               }
            }

            if(!accepted) {
               return false;
            } else {
               // Even an accepted character needs an active editor and a KeyFilter; without either
               // the method returns false and inserts nothing.
               TextEditor editor = this.session.getEditor(-59685929);
               if(null != editor) {
                  if(guard != -1509347135) {
                     throw new IllegalStateException();
                  }

                  if(editor.isActive(-284070771)) {
                     KeyFilter filter = FocusTarget.getKeyFilter(this.session, 1805706885);
                     if(null == filter) {
                        if(guard != -1509347135) {
                           throw new IllegalStateException();
                        }

                        return false;
                     } else {
                        // acceptsChar decides insertion and consumesChar decides the return value,
                        // independently of each other.
                        if(KeyFilter.acceptsChar(filter, ch, -985011509)) {
                           editor.insertChar(ch, 1239619027);
                        }

                        return filter.consumesChar(ch, 1825828579);
                     }
                  }
               }

               return false;
            }
         }
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.ac(" + ')');
      }
   }

   /**
    * Applies one zoom factor across the display in this order: the Viewport static zoom, the main
    * viewport's projection, the current overlay panel's layout if one exists, the scene layout
    * (invalidated) and the HUD root. The projection cast throws ClassCastException if
    * Viewport.main.projection is not a ZoomableProjection; the catch rethrows it wrapped.
    */
   static final void applyZoom(double zoom) {
      try {
         Viewport.setZoom(zoom);
         ((ZoomableProjection)Viewport.main.projection).setZoom(zoom);
         // The overlay is optional, so relayout happens only when one is current.
         if (null != OverlayPanel.current)
         {
            OverlayPanel.current.relayout(-897039965);
         }

         SceneLayout.instance.invalidate();
         HudLayer.root.setZoom(zoom);

      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.gk(" + ')');
      }
   }

   /**
    * Same character filter and insertion as handleTypedChar, written as one range test and without
    * guard checks.
    */
   @Override
   public boolean handleCharInput(char ch) {
      if(null == this.session) {
         return false;
      } else {
         boolean accepted;
         checkChar: {
            // Covers 32–126, 128–159 and 161–255; 127 and 160 fall through to the table. Example:
            // 233 is above 160 and at most 255, so it is accepted here.
            if(ch >= 32 && ch < 127 || (ch > 127 && ch < 160 || ch > 160 && ch <= 255)) {
               accepted = true;
            } else {
               // Zero skips the scan and is rejected.
               if(ch != 0) {
                  char[] specials = CharTables.allowedSpecialChars;

                  for(int index = 0; index < specials.length; ++index) {
                     if(specials[index] == ch) {
                        accepted = true;
                        break checkChar;
                     }
                  }
               }

               accepted = false;
            }
         }

         if(!accepted) {
            return false;
         } else {
            TextEditor editor = this.session.getEditor(1192272233);
            // Short-circuit: an inactive or absent editor returns false before any filter lookup.
            if(null != editor && editor.isActive(-1206596023)) {
               KeyFilter filter = FocusTarget.getKeyFilter(this.session, 2026564406);
               if(null == filter) {
                  return false;
               } else {
                  if(KeyFilter.acceptsChar(filter, ch, -427495072)) {
                     editor.insertChar(ch, 1239619027);
                  }

                  // The return value is the filter's consume decision, even when insertion was
                  // refused.
                  return filter.consumesChar(ch, 2133959891);
               }
            } else {
               return false;
            }
         }
      }
   }

   /**
    * Ignores focus changes and never consumes them.
    */
   @Override
   public boolean handleFocusChange(boolean focused, byte guard) {
      try {
         return false;
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.ab(" + ')');
      }
   }

   /**
    * Instance key mapper shaped like dispatchKey but with its own table. It tests editor.isReady
    * rather than isActive, and several codes map differently. With ctrl, 65 cuts and 66 copies; 67
    * pastes only with shift; 85 with shift selects all; 101 with shift calls clearText. Enter's
    * submit path uses altSubmitAction and inserts through appendChar or insertLineBreak. Listed
    * codes return true, unlisted ones false.
    */
   boolean dispatchKeyCode(int keyCode, byte guard) {
      try {
         if(this.session == null) {
            return false;
         } else {
            TextEditor editor = this.session.getEditor(1068244925);
            if(null != editor) {
               if(guard == 1) {
                  throw new IllegalStateException();
               }

               if(editor.isReady(-1689055654)) {
                  switch(keyCode) {
                  // Code 13 ends the session without a submit event.
                  case 13:
                     this.clearSession((byte)118);
                     return true;
                  case 48:
                     if (this.ctrlHeld)
                     {
                        editor.selectAll((byte) -9);
                     }
                     return true;
                  case 65:
                     if(this.ctrlHeld) {
                        editor.cutTo(ClientPlatform.current.getClipboard(-89981508), 126377962);
                     }

                     return true;
                  case 66:
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        editor.copyTo(ClientPlatform.current.getClipboard(-655794973), 402659352);
                     }

                     return true;
                  case 67:
                     if(this.shiftHeld) {
                        TextEditor.pasteFrom(editor, ClientPlatform.current.getClipboard(-1256566545), -2097311417);
                     }

                     return true;
                  case 84:
                     // Enter mode 0 calls appendChar with char 10. Otherwise shift in a multiline
                     // editor calls insertLineBreak and returns before any submit.
                     if(editor.getEnterMode(580703009) == 0) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        editor.appendChar(10, 1239619027);
                     } else {
                        if(this.shiftHeld) {
                           if(guard == 1) {
                              throw new IllegalStateException();
                           }

                           if(editor.isMultiline((byte) -80))
                           {
                              if (guard == 1)
                                 throw new IllegalStateException();
                              editor.insertLineBreak(10, 1239619027);
                              return true;
                           }
                        }

                        // Resolved before clearSession nulls the field, the same ordering
                        // constraint as in dispatchKey.
                        TargetBinding binding = this.session.getBinding(-569661686);
                        if(binding != null) {
                           ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(this.session, 266629404).resolve(binding.altSubmitAction, -1077674427), 109372123);

                           client.eventQueue.enqueue(event, (byte) -1);
                        }
                        this.clearSession((byte) 72);
                     }
                     return true;
                  case 85:
                     if(this.shiftHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        editor.selectAll((byte) 12);
                     } else {
                        TextEditor.deleteBackward(editor, 706899076);
                     }

                     return true;
                  case 96:
                     // Here ctrl with 96 moves a word right and the plain key moves a word left,
                     // both passing shiftHeld.
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        editor.moveWordRight(this.shiftHeld, (byte)48);
                     } else {
                        editor.moveWordLeft(this.shiftHeld, (byte)-51);
                     }

                     return true;
                  case 97:
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        // 97 moves to the line end with ctrl and to the line start without it.
                        editor.moveToLineEnd(this.shiftHeld, (byte)90);
                     } else {
                        editor.moveToLineStart(this.shiftHeld, -1560112969);
                     }

                     return true;
                  case 98:
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        // 98: ctrl scrolls to the top; the plain key goes to the line end with
                        // shiftHeld.
                        editor.scrollToTop(1379161486);
                     } else {
                        editor.moveToLineEnd(this.shiftHeld, (byte)0);
                     }

                     return true;
                  case 99:
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        // 99: ctrl scrolls to the bottom; the plain key goes to the end with
                        // shiftHeld.
                        editor.scrollToBottom(1437907884);
                     } else {
                        editor.moveToEnd(this.shiftHeld, -860555345);
                     }

                     return true;
                  case 101:
                     if(this.shiftHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        editor.clearText(-1178402809);
                     } else {
                        TextEditor.deleteForward(editor, -1012689248);
                     }

                     return true;
                  case 102:
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        // pageDown receives ctrlHeld, which is true in this branch; the plain key
                        // goes to the line start.
                        editor.pageDown(this.ctrlHeld, (byte)-78);
                     } else {
                        editor.moveToLineStart(this.shiftHeld, 1821749258);
                     }

                     return true;
                  case 103:
                     if(this.shiftHeld) {
                        // 103 depends on shift: with it moveDown gets shiftHeld (true); without it
                        // moveWordLeft gets ctrlHeld.
                        editor.moveDown(this.shiftHeld, 2067734874);
                     } else {
                        editor.moveWordLeft(this.ctrlHeld, (byte)-50);
                     }

                     return true;
                  case 104:
                     if(this.shiftHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        // 104: shift calls jumpPageUp with shiftHeld (true here); otherwise pageUp
                        // gets ctrlHeld.
                        TextEditor.jumpPageUp(editor, this.shiftHeld, -845069954);
                     } else {
                        TextEditor.pageUp(editor, this.ctrlHeld, -1481855892);
                     }

                     return true;
                  case 105:
                     if(this.ctrlHeld) {
                        if(guard == 1) {
                           throw new IllegalStateException();
                        }

                        // 105: ctrl calls moveToLineStart with ctrlHeld; the plain key moves up
                        // with shiftHeld.
                        editor.moveToLineStart(this.ctrlHeld, -517966285);
                     } else {
                        editor.moveUp(this.shiftHeld, (byte)-43);
                     }

                     return true;
                  default:
                     return false;
                  }
               }

               if(guard == 1) {
                  throw new IllegalStateException();
               }
            }

            return false;
         }
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.aq(" + ')');
      }
   }

   /**
    * Returns the current target, or null when no session is active.
    */
   public FocusTarget currentSession(int guard) {
      try {
         return this.session;
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.ao(" + ')');
      }
   }

   /**
    * Same read of the session field, without the int argument or the wrapping catch.
    */
   public FocusTarget getSession() {
      return this.session;
   }

   /**
    * Returns bits 1 and 2 of value as a number from 0 to 3. Example: 6 (binary 110) shifts to 3
    * and masks to 3, and 5 (101) gives 2. The mask also keeps negative inputs in 0 to 3; for
    * example, -1 gives 3.
    */
   public static int extractBits(int value, byte guard) {
      try {
         return value >> 1 & 3;
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "fc.ax(" + ')');
      }
   }

   /**
    * Same character acceptance as handleCharInput, expressed with negated tests, followed by the
    * same filter-gated insertion.
    */
   @Override
   public boolean handleCharInputAlt(char ch) {
      if(null == this.session) {
         return false;
      } else {
         boolean accepted;
         checkChar: {
            // When the outer test is false the character is in 32–126 and is accepted at the outer
            // else. Example: 'a' (97) goes straight there.
            if(ch < 32 || ch >= 127) {
               // 128–159 is accepted at the inner else; example: 150 takes that path. Otherwise
               // 161–255 is accepted next, and everything else goes to the table.
               if(ch <= 127 || ch >= 160) {
                  if(ch > 160 && ch <= 255) {
                     accepted = true;
                     break checkChar;
                  }

                  if(ch != 0) {
                     char[] specials = CharTables.allowedSpecialChars;

                     for(int index = 0; index < specials.length; ++index) {
                        if(specials[index] == ch) {
                           accepted = true;
                           break checkChar;
                        }
                     }

                     accepted = false;
                  } else {
                     accepted = false;
                  }
               } else {
                  accepted = true;
               }
            } else {
               accepted = true;
            }
         }

         if(!accepted) {
            return false;
         } else {
            TextEditor editor = this.session.getEditor(-1323947408);
            // An inactive or absent editor returns false without consulting the filter.
            if(null != editor && editor.isActive(-236356234)) {
               KeyFilter filter = FocusTarget.getKeyFilter(this.session, 1838594355);
               if(null == filter) {
                  return false;
               } else {
                  if(KeyFilter.acceptsChar(filter, ch, -1041073939)) {
                     editor.insertChar(ch, 1239619027);
                  }

                  return filter.consumesChar(ch, 1918674439);
               }
            } else {
               return false;
            }
         }
      }
   }

   /**
    * Identical acceptance and insertion to handleCharInputAlt; only the int arguments passed to
    * the session, editor and filter calls differ.
    */
   @Override
   public boolean handleCharInputExt(char ch) {
      if(null == this.session) {
         return false;
      } else {
         boolean accepted;
         checkChar: {
            if(ch < 32 || ch >= 127) {
               if(ch <= 127 || ch >= 160) {
                  if(ch > 160 && ch <= 255) {
                     accepted = true;
                     break checkChar;
                  }

                  // Zero is rejected without scanning; any other unmatched character is looked up
                  // in the table.
                  if(ch != 0) {
                     char[] specials = CharTables.allowedSpecialChars;

                     for(int index = 0; index < specials.length; ++index) {
                        if(specials[index] == ch) {
                           accepted = true;
                           break checkChar;
                        }
                     }

                     accepted = false;
                  } else {
                     accepted = false;
                  }
               } else {
                  accepted = true;
               }
            } else {
               accepted = true;
            }
         }

         if(!accepted) {
            return false;
         } else {
            TextEditor editor = this.session.getEditor(-1109268157);
            if(null != editor && editor.isActive(-522925754)) {
               KeyFilter filter = FocusTarget.getKeyFilter(this.session, 1572408366);
               if(null == filter) {
                  return false;
               } else {
                  if(KeyFilter.acceptsChar(filter, ch, -1165929121)) {
                     editor.insertChar(ch, 1239619027);
                  }

                  return filter.consumesChar(ch, 2031316893);
               }
            } else {
               return false;
            }
         }
      }
   }

   public KeyInputHandler() {
   }

   /**
    * Always returns false without reading its argument or any state.
    */
   @Override
   public boolean onFocusGained(boolean focused) {
      return false;
   }

   /**
    * Always returns false without reading its argument or any state.
    */
   @Override
   public boolean onFocusLost(boolean focused) {
      return false;
   }

   /**
    * Clears the modifier flag for 81 or 82 and never consumes; other codes change nothing. Like
    * handleKeyRelease, it works without a session.
    */
   @Override
   public boolean unsetKeyFlags(int keyCode) {
      switch (keyCode) {
         case 81:
            shiftHeld = false;
            break;
         case 82:
            ctrlHeld = false;
            break;
      }
      return false;
   }

   /**
    * Same flag clearing as unsetKeyFlags, also returning false.
    */
   @Override
   public boolean unsetKeyFlagsQuiet(int keyCode) {
      switch (keyCode) {
         case 81:
            shiftHeld = false;
            break;
         case 82:
            ctrlHeld = false;
            break;
      }
      return false;
   }

   /**
    * Same flag clearing again, so any of these release paths resets ctrlHeld or shiftHeld.
    */
   @Override
   public boolean releaseKey(int keyCode) {
      switch (keyCode) {
         case 81:
            shiftHeld = false;
            break;
         case 82:
            ctrlHeld = false;
            break;
      }
      return false;
   }

   /**
    * Key mapper following dispatchKey's table, without guard checks and reading the fields
    * directly. It checks isActive, uses ctrl for clipboard and for word or document moves,
    * forwards shift to cursor moves, and queues submitAction on Enter. Listed codes return true
    * even when their modifier condition fails.
    */
   boolean handleControlKey(int keyCode) {
      if (session == null) {
         return false;
      }
      // The editor is fetched fresh on each call, so it always belongs to the current session.
      TextEditor editor = session.getEditor(155679588);
      if (null != editor && editor.isActive(-982908544)) {
         switch (keyCode) {
            case 48:
               if (ctrlHeld) {
                  editor.selectAll((byte) -4);
               }
               return true;
            case 65:
               if (ctrlHeld) {
                  editor.copyTo(ClientPlatform.current.getClipboard(728404391), 126377962);
               }
               return true;
            case 66:
               if (ctrlHeld) {
                  editor.cutTo(ClientPlatform.current.getClipboard(-662474051), 402659352);
               }
               return true;
            case 67:
               if (ctrlHeld) {
                  TextEditor.pasteFrom(editor, ClientPlatform.current.getClipboard(1093428848), -2097311417);
               }
               return true;
            // 13 ends the session without submitting; only the focus leave action can fire.
            case 13:
               clearSession((byte) 67);
               return true;
            case 85:
               if(ctrlHeld) {
                  editor.deleteWordBackward((byte) 24);
               } else {
                  TextEditor.deleteBackward(editor, 706899076);
               }
               return true;
            case 96:
               if(ctrlHeld) {
                  editor.moveWordLeft(shiftHeld, (byte) 48);
               } else {
                  editor.moveLeft(shiftHeld, (byte) -56);
               }
               return true;
            case 97:
               if(ctrlHeld) {
                  editor.moveWordRight(shiftHeld, (byte) 69);
               } else {
                  editor.moveRight(shiftHeld, -1267982293);
               }
               return true;
            case 98:
               if(ctrlHeld) {
                  editor.scrollUp(1327735401);
               } else {
                  editor.moveUp(shiftHeld, (byte) 0);
               }
               return true;
            case 99:
               if(ctrlHeld) {
                  editor.scrollDown(2107145215);
               } else {
                  editor.moveDown(shiftHeld, -860555345);
               }
               return true;
            case 101:
               if(ctrlHeld) {
                  editor.deleteWordForward(1326713784);
               } else {
                  TextEditor.deleteForward(editor, -1012689248);
               }
               return true;
            case 102:
               if(ctrlHeld) {
                  editor.moveToStart(shiftHeld, (byte) -79);
               } else {
                  editor.moveToLineStart(shiftHeld, -387749556);
               }
               return true;
            case 103:
               if(ctrlHeld) {
                  editor.moveToEnd(shiftHeld, 1997046887);
               } else {
                  editor.moveToLineEnd(shiftHeld, (byte) -50);
               }
               return true;
            case 104:
               if(ctrlHeld) {
                  TextEditor.jumpPageUp(editor, shiftHeld, -1857325430);
               } else {
                  TextEditor.pageUp(editor, shiftHeld, -1481855892);
               }
               return true;
            case 105:
               if(ctrlHeld) {
                  editor.jumpPageDown(shiftHeld, 2133847890);
               } else {
                  editor.pageDown(shiftHeld, (byte) -40);
               }
               return true;
            case 84:
               // Enter: mode 0 inserts char 10, and shift in a multiline editor inserts char 10
               // and returns. Anything else queues submitAction if a binding exists, then ends the
               // session, which may add the focus leave event after it.
               if (editor.getEnterMode(1757104315) == 0) {
                  editor.insertChar(10, 1239619027);
               } else {
                  if (shiftHeld) {
                     if (editor.isMultiline((byte) -101)) {
                        editor.insertChar(10, 1239619027);
                        return true;
                     }
                  }

                  TargetBinding binding = session.getBinding(1065575255);
                  if (binding != null) {
                     // Must be resolved before clearSession below sets session to null.
                     ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(session, 548200657).resolve(binding.submitAction, -1409607123), -1859846101);
                     client.eventQueue.enqueue(event, (byte) -1);
                  }
                  clearSession((byte) 100);
               }
               return true;
            default:
               return false;
         }
      }
      return false;
   }

   /**
    * Same mapping and Enter handling as handleControlKey; only the int arguments passed to the
    * editor and session differ.
    */
   boolean handleControlKeyB(int keyCode) {
      if (session == null) {
         return false;
      }
      TextEditor editor = session.getEditor(-762352055);
      if (null != editor && editor.isActive(-487416697)) {
         switch (keyCode) {
            case 48:
               if (ctrlHeld) {
                  editor.selectAll((byte) -53);
               }
               return true;
            case 65:
               if (ctrlHeld) {
                  editor.copyTo(ClientPlatform.current.getClipboard(-493457564), 126377962);
               }
               return true;
            case 66:
               if (ctrlHeld) {
                  editor.cutTo(ClientPlatform.current.getClipboard(-770068054), 402659352);
               }
               return true;
            case 67:
               if (ctrlHeld) {
                  TextEditor.pasteFrom(editor, ClientPlatform.current.getClipboard(-743201126), -2097311417);
               }
               return true;
            // Code 13 ends the session; the submit action is reached only through code 84.
            case 13:
               clearSession((byte) 60);
               return true;
            case 85:
               if(ctrlHeld) {
                  editor.deleteWordBackward((byte) 91);
               } else {
                  TextEditor.deleteBackward(editor, 706899076);
               }
               return true;
            case 96:
               if(ctrlHeld) {
                  editor.moveWordLeft(shiftHeld, (byte) 48);
               } else {
                  editor.moveLeft(shiftHeld, (byte) 43);
               }
               return true;
            case 97:
               if(ctrlHeld) {
                  editor.moveWordRight(shiftHeld, (byte) 87);
               } else {
                  editor.moveRight(shiftHeld, -880481984);
               }
               return true;
            case 98:
               if(ctrlHeld) {
                  editor.scrollUp(1787964326);
               } else {
                  editor.moveUp(shiftHeld, (byte) 0);
               }
               return true;
            case 99:
               if(ctrlHeld) {
                  editor.scrollDown(1681474572);
               } else {
                  editor.moveDown(shiftHeld, -860555345);
               }
               return true;
            case 101:
               if(ctrlHeld) {
                  editor.deleteWordForward(2040778592);
               } else {
                  TextEditor.deleteForward(editor, -1012689248);
               }
               return true;
            case 102:
               if(ctrlHeld) {
                  editor.moveToStart(shiftHeld, (byte) -126);
               } else {
                  editor.moveToLineStart(shiftHeld, -600717349);
               }
               return true;
            case 103:
               if(ctrlHeld) {
                  editor.moveToEnd(shiftHeld, 1812913063);
               } else {
                  editor.moveToLineEnd(shiftHeld, (byte) -50);
               }
               return true;
            case 104:
               if(ctrlHeld) {
                  TextEditor.jumpPageUp(editor, shiftHeld, 140704316);
               } else {
                  TextEditor.pageUp(editor, shiftHeld, -1481855892);
               }
               return true;
            case 105:
               if(ctrlHeld) {
                  editor.jumpPageDown(shiftHeld, 1906720633);
               } else {
                  editor.pageDown(shiftHeld, (byte) 58);
               }
               return true;
            case 84:
               if (editor.getEnterMode(1846276887) == 0) {
                  editor.insertChar(10, 1239619027);
               } else {
                  if (shiftHeld) {
                     if (editor.isMultiline((byte) -84)) {
                        editor.insertChar(10, 1239619027);
                        return true;
                     }
                  }

                  // The submit action resolves against the still-set session, and clearSession
                  // ends it afterwards.
                  TargetBinding binding = session.getBinding(-351261657);
                  if (binding != null) {
                     ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(session, -121576889).resolve(binding.submitAction, -546228117), 2038385833);
                     client.eventQueue.enqueue(event, (byte) -1);
                  }
                  clearSession((byte) 116);
               }
               return true;
            default:
               return false;
         }
      }
      return false;
   }

   /**
    * A further copy of handleControlKey's mapping with its own int arguments; the behaviour for
    * each key code is the same.
    */
   boolean handleControlKeyC(int keyCode) {
      if (session == null) {
         return false;
      }
      TextEditor editor = session.getEditor(-553893703);
      if (null != editor && editor.isActive(-1323046096)) {
         switch (keyCode) {
            case 48:
               if (ctrlHeld) {
                  editor.selectAll((byte) 57);
               }
               return true;
            case 65:
               if (ctrlHeld) {
                  editor.copyTo(ClientPlatform.current.getClipboard(730367251), 126377962);
               }
               return true;
            case 66:
               if (ctrlHeld) {
                  editor.cutTo(ClientPlatform.current.getClipboard(-907439521), 402659352);
               }
               return true;
            case 67:
               if (ctrlHeld) {
                  TextEditor.pasteFrom(editor, ClientPlatform.current.getClipboard(726494222), -2097311417);
               }
               return true;
            // Ends the session, firing only the focus leave action.
            case 13:
               clearSession((byte) 48);
               return true;
            case 85:
               if(ctrlHeld) {
                  editor.deleteWordBackward((byte) 78);
               } else {
                  TextEditor.deleteBackward(editor, 706899076);
               }
               return true;
            case 96:
               if(ctrlHeld) {
                  editor.moveWordLeft(shiftHeld, (byte) 48);
               } else {
                  editor.moveLeft(shiftHeld, (byte) 123);
               }
               return true;
            case 97:
               if(ctrlHeld) {
                  editor.moveWordRight(shiftHeld, (byte) 77);
               } else {
                  editor.moveRight(shiftHeld, -1961967139);
               }
               return true;
            case 98:
               if(ctrlHeld) {
                  editor.scrollUp(1823567177);
               } else {
                  editor.moveUp(shiftHeld, (byte) 0);
               }
               return true;
            case 99:
               if(ctrlHeld) {
                  editor.scrollDown(391433173);
               } else {
                  editor.moveDown(shiftHeld, -860555345);
               }
               return true;
            case 101:
               if(ctrlHeld) {
                  editor.deleteWordForward(1543863786);
               } else {
                  TextEditor.deleteForward(editor, -1012689248);
               }
               return true;
            case 102:
               if(ctrlHeld) {
                  editor.moveToStart(shiftHeld, (byte) -31);
               } else {
                  editor.moveToLineStart(shiftHeld, 1895393655);
               }
               return true;
            case 103:
               if(ctrlHeld) {
                  editor.moveToEnd(shiftHeld, 2053176235);
               } else {
                  editor.moveToLineEnd(shiftHeld, (byte) -50);
               }
               return true;
            case 104:
               if(ctrlHeld) {
                  TextEditor.jumpPageUp(editor, shiftHeld, 653700911);
               } else {
                  TextEditor.pageUp(editor, shiftHeld, -1481855892);
               }
               return true;
            case 105:
               if(ctrlHeld) {
                  editor.jumpPageDown(shiftHeld, -833409238);
               } else {
                  editor.pageDown(shiftHeld, (byte) -88);
               }
               return true;
            case 84:
               // Enter follows handleControlKey: a newline in mode 0 or with shift on a multiline
               // editor, otherwise submit and end.
               if (editor.getEnterMode(-1522492594) == 0) {
                  editor.insertChar(10, 1239619027);
               } else {
                  if (shiftHeld) {
                     if (editor.isMultiline((byte) -113)) {
                        editor.insertChar(10, 1239619027);
                        return true;
                     }
                  }

                  TargetBinding binding = session.getBinding(-707797434);
                  if (binding != null) {
                     ScriptEvent event = ScriptEventFactory.create(ActionResolver.forTarget(session, 324828816).resolve(binding.submitAction, -2137203892), -134959854);
                     client.eventQueue.enqueue(event, (byte) -1);
                  }
                  // Ends the session after the submit event is queued, so the queue holds the
                  // submit event before any leave event.
                  clearSession((byte) 60);
               }
               return true;
            default:
               return false;
         }
      }
      // No editor, or an inactive editor, means the key is not handled.
      return false;
   }
}
