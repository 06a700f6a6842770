package mvvm.capability.navigation

/** One navigation route, as NavigationHandler.navigate receives it (RouteDataImpl holds its values). */
interface RouteData
