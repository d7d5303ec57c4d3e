/**
 * Pairs a scaled slot number with a boolean flag and holds two static helpers: one clamps a value
 * into the client's view bounds, the other replaces a scene object's model with an animated one.
 * placeObject wraps its work between Scene.beforePlace and Scene.afterPlace. It finds the wall,
 * wall ornament, placed object or floor piece of the requested kind at plane, x and y in the
 * current SceneView's scene. It then stores a new DynamicModel built around the old model in that
 * object's primary or secondary field, returning true when such an object exists and false
 * otherwise.
 */
public final class FlaggedValue {

    final int slot;

    final boolean flag;

    /**
     * Limits value to the range from Scene.minOf to Scene.maxOf of client.viewBounds; with bounds
     * 10 and 50, 70 gives 50 and 5 gives 10. If the minimum exceeded the maximum, the outer
     * Math.min would let the maximum win.
     */
    static final int clampToRange(int value, int check) {
        try {
            return Math.min(Math.max(value, Scene.minOf(client.viewBounds)), Scene.maxOf(client.viewBounds));
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rx.bp(" + ')');
        }
    }

    // Wraps the renderable of the object found at the given position in an animated model; false when none is found.
    static boolean placeObject(int plane, int x, int y, int shape, int orientation, int kind, int animationId, short check) {
        // Runs before the try, so an exception from here is not wrapped with this method's tag.
        Scene.beforePlace(plane, x, y, shape, orientation, kind, animationId);

        try {
            Scene scene = SceneView.current.scene;
            WallPiece wall;
            // kind is compared with each PlacementKind id multiplied by a fixed constant, not with
            // the id itself; shapes are matched the same way against ShapeType ids.
            if (kind == 318485039 * PlacementKind.WALL.id) {
                // Every guard of this form throws IllegalStateException for check values of 5009
                // or more, which the catch below wraps.
                if (check >= 5009) {
                    throw new IllegalStateException();
                }

                wall = WallQueries.findWall(scene, plane, x, y);
                if (null != wall) {
                    // The model id comes from Tags.idOf applied to the object's tag after
                    // multiplying it by a constant.
                    int id = Tags.idOf(wall.tag * 5981563400169750225L);
                    if (shape == -24401865 * ShapeType.WALL_PAIR.id) {
                        if (check >= 5009) {
                            throw new IllegalStateException();
                        }

                        // A wall pair gets two models with the literal shape 2: primary with
                        // orientation + 4, secondary with the next orientation modulo 4, so
                        // orientation 3 gives 7 and 0.
                        wall.primary = new DynamicModel(SceneView.current, id, 2, orientation + 4, plane, x, y, animationId, false, wall.primary);
                        wall.secondary = new DynamicModel(SceneView.current, id, 2, orientation + 1 & 3, plane, x, y, animationId, false, wall.secondary);
                    } else {
                        wall.primary = new DynamicModel(SceneView.current, id, shape, orientation, plane, x, y, animationId, false, wall.primary);
                    }

                    // afterPlace is called on every normal return, found or not, matching the
                    // beforePlace call.
                    Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                    return true;
                }
            } else if (kind == PlacementKind.WALL_ORNAMENT.id * 318485039) {
                if (check >= 5009) {
                    throw new IllegalStateException();
                }

                WallOrnament ornament = OrnamentQueries.findOrnament(scene, plane, x, y);
                if (null != ornament) {
                    if (check >= 5009) {
                        throw new IllegalStateException();
                    }

                    int id = Tags.idOf(-1061492457085327775L * ornament.tag);
                    // Side and side-offset ornaments fall through to the single model below with
                    // the raw orientation; the three diagonal shapes are handled inside this
                    // branch.
                    if (ShapeType.ORNAMENT_SIDE.id * -24401865 != shape) {
                        if (check >= 5009) {
                            throw new IllegalStateException();
                        }

                        if (-24401865 * ShapeType.ORNAMENT_SIDE_OFFSET.id != shape) {
                            if (shape == ShapeType.ORNAMENT_DIAGONAL_OUT.id * -24401865) {
                                if (check >= 5009) {
                                    throw new IllegalStateException();
                                }

                                ornament.primary = new DynamicModel(SceneView.current, id, 4, orientation + 4, plane, x, y, animationId, false, ornament.primary);
                                Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                                return true;
                            }

                            if (shape == -24401865 * ShapeType.ORNAMENT_DIAGONAL_IN.id) {
                                if (check >= 5009) {
                                    throw new IllegalStateException();
                                }

                                // Turns the orientation by two steps modulo 4 before adding 4, so
                                // orientation 3 becomes (5 & 3) + 4 = 5.
                                ornament.primary = new DynamicModel(SceneView.current, id, 4, (orientation + 2 & 3) + 4, plane, x, y, animationId, false, ornament.primary);
                                Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                                return true;
                            }

                            if (-24401865 * ShapeType.ORNAMENT_DIAGONAL_BOTH.id == shape) {
                                if (check >= 5009) {
                                    throw new IllegalStateException();
                                }

                                ornament.primary = new DynamicModel(SceneView.current, id, 4, orientation + 4, plane, x, y, animationId, false, ornament.primary);
                                // Both diagonals: for orientation 1 the primary gets 5 and the
                                // secondary (3 & 3) + 4 = 7.
                                ornament.secondary = new DynamicModel(SceneView.current, id, 4, (orientation + 2 & 3) + 4, plane, x, y, animationId, false, ornament.secondary);
                            }

                            // Any other ornament shape also reaches here and returns true with the
                            // ornament left unchanged.
                            Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                            return true;
                        }

                        if (check >= 5009) {
                            throw new IllegalStateException();
                        }
                    }

                    ornament.primary = new DynamicModel(SceneView.current, id, 4, orientation, plane, x, y, animationId, false, ornament.primary);
                    Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                    return true;
                }
            } else if (318485039 * PlacementKind.PLACED.id == kind) {
                // The lookup happens before the shape rewrite below, and the rewrite applies even
                // when nothing is found.
                PlacedObject placed = PlacedQueries.findPlaced(scene, plane, x, y);
                if (ShapeType.CENTRE_DIAGONAL.id * -24401865 == shape) {
                    if (check >= 5009) {
                        throw new IllegalStateException();
                    }

                    // A centre-diagonal object is built as a plain centre model, and afterPlace
                    // also receives the rewritten shape.
                    shape = ShapeType.CENTRE.id * -24401865;
                }

                if (placed != null) {
                    if (check >= 5009) {
                        throw new IllegalStateException();
                    }

                    placed.primary = new DynamicModel(SceneView.current, Tags.idOf(7055725912214694807L * placed.tag), shape, orientation, plane, x, y, animationId, false, placed.primary);
                    Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                    return true;
                }
            } else if (kind == PlacementKind.FLOOR.id * 318485039) {
                if (check >= 5009) {
                    throw new IllegalStateException();
                }

                FloorPiece floor = scene.findFloor(plane, x, y);
                if (null != floor) {
                    if (check >= 5009) {
                        throw new IllegalStateException();
                    }

                    // Floor pieces always get the literal shape 22, whatever shape was passed.
                    floor.primary = new DynamicModel(SceneView.current, Tags.idOf(-1809822643292996351L * floor.tag), 22, orientation, plane, x, y, animationId, false, floor.primary);
                    Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
                    return true;
                }
            }

            // Reached when kind matches none of the four branches or no object of that kind is at
            // the position.
            Scene.afterPlace(plane, x, y, shape, orientation, kind, animationId);
            return false;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rx.do(" + ')');
        }
    }

    FlaggedValue(int loopCycle, boolean running) {
        // slot stores loopCycle multiplied by a constant, not loopCycle itself.
        this.slot = loopCycle * -273500163;
        this.flag = running;
    }
}
