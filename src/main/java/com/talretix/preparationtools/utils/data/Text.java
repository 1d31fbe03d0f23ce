/*
 * Supplies filler text by picking one paragraph at random from a fixed set of confectionery-themed
 * placeholder paragraphs. The paragraphs live in a private constant array, and the single public
 * static method indexes it with the random source held on Data. Nothing else reads or changes the
 * array. No instance state is involved, so no setup or call order is needed: each call is an
 * independent draw from the same pool.
 */
package com.talretix.preparationtools.utils.data;

/**
 * Used only through its static method; it holds no per-instance data. Creating an instance gives
 * nothing that the static call does not already give.
 */
public class Text {
    /**
     * Holds twenty paragraphs, each several sentences long, and get is the only reader of this
     * pool. Each entry is built from adjacent string literals joined with +, which Java folds into
     * one compile-time constant, so the breaks between source lines leave no seams in the text.
     * That includes the literal split inside "souffl" + "é", which still yields the whole word. It
     * also includes the split before " plum", where the space sits at the start of the next piece.
     * The array must stay non-empty, because get passes its length as the bound to nextInt, and a
     * bound of zero throws IllegalArgumentException. New paragraphs can be added or removed
     * freely, since the bound tracks the length and no index is hard-coded anywhere.
     */
    private static final String[] LOREM_IPSUM = new String[] {
            "Cupcake ipsum dolor. Sit amet bear claw fruitcake liquorice. Candy carrot cake liquorice. " +
                    "Dragée danish tart. Sweet roll fruitcake cupcake oat cake gummi bears marshmallow " +
                    "chocolate bar. Biscuit jelly candy bear claw oat cake liquorice. Topping gummies " +
                    "chocolate sweet chupa chups muffin gummi bears. Chocolate bar donut sweet roll sweet roll " +
                    "pie tiramisu cookie sugar plum. Tart liquorice bear claw. Lemon drops ice cream gummi bears. " +
                    "Halvah bear claw sugar plum. Toffee chocolate cake halvah sesame snaps wafer croissant. Wafer " +
                    "fruitcake brownie. Ice cream sesame snaps sugar plum tart.",

            "Wafer donut marzipan icing fruitcake candy canes ice cream wafer. Lemon drops donut oat cake. " +
                    "Sweet roll marshmallow jelly beans chupa chups apple pie croissant dessert cake. Macaroon " +
                    "marshmallow sweet roll bear claw carrot cake macaroon muffin. Tootsie roll biscuit chocolate. " +
                    "Tart cake pie icing sesame snaps sweet roll gummies lollipop. Soufflé jelly beans danish lemon " +
                    "drops bear claw topping. Lemon drops muffin cake chocolate cake sweet roll chocolate cake " +
                    "chocolate bar tiramisu. Pastry jelly cake. Cake dragée chocolate bar macaroon tiramisu pastry " +
                    "cotton candy liquorice. Cotton candy marshmallow apple pie. Pudding pastry chocolate bar " +
                    "chocolate bar. Macaroon brownie fruitcake.",

            "Sweet lollipop cake liquorice carrot cake sesame snaps gingerbread. Croissant caramels tiramisu. " +
                    "Chocolate cake marzipan soufflé donut candy. Cookie sweet sugar plum cake lemon drops jujubes " +
                    "sesame snaps pudding. Donut apple pie tart pie pastry muffin. Sugar plum sweet halvah tart " +
                    "liquorice bear claw. Tart cupcake powder. Chupa chups pie tiramisu jelly-o macaroon marzipan " +
                    "dessert chocolate. Caramels bonbon bonbon halvah muffin oat cake. Chupa chups wafer liquorice " +
                    "candy canes. Oat cake bonbon tart dessert. Pudding cotton candy cotton candy chocolate. " +
                    "Carrot cake marzipan cotton candy.",

            "Jujubes halvah oat cake donut topping. Sweet lemon drops toffee. Jujubes oat cake tart halvah. " +
                    "Jelly toffee liquorice. Lemon drops pastry cake. Tiramisu wafer chocolate cake. Oat cake " +
                    "ice cream fruitcake. Powder dragée oat cake apple pie lemon drops liquorice tart. Candy " +
                    "canes sweet roll ice cream jelly beans cake pastry pastry. Biscuit dessert liquorice apple " +
                    "pie powder bear claw chupa chups cheesecake biscuit. Dragée chocolate gummi bears tootsie roll " +
                    "cake liquorice sweet roll. Dragée cookie pudding cookie. Cookie pastry lemon drops dessert.",

            "Pie sweet roll icing. Soufflé apple pie gummies oat cake chupa chups brownie bonbon souffl" +
                    "é. Gummies oat cake apple pie sesame snaps tart carrot cake croissant croissant. " +
                    "Biscuit bear claw danish cotton candy sweet danish. Wafer marzipan jelly-o gummies. " +
                    "Gingerbread cookie cupcake jelly pudding cake cheesecake apple pie. Fruitcake apple " +
                    "pie caramels gummies dragée liquorice sesame snaps sesame snaps. Marzipan tart danish " +
                    "cupcake oat cake muffin soufflé soufflé chocolate cake. Tiramisu lollipop sugar plum " +
                    "tiramisu chocolate cake. Soufflé chocolate cake cupcake liquorice liquorice topping donut " +
                    "tart gummies. Pudding candy canes danish pudding croissant. Danish chupa chups lollipop " +
                    "marzipan chocolate bar chocolate bar. Soufflé powder sugar plum jelly chocolate " +
                    "pastry. Bonbon jelly-o cupcake fruitcake.",

            "Brownie chocolate pudding wafer sweet roll sugar plum cheesecake candy. Chocolate cake lemon " +
                    "drops marshmallow sesame snaps bonbon candy. Danish sweet fruitcake carrot cake cookie " +
                    "chupa chups gummi bears chupa chups. Lollipop cupcake tiramisu bear claw liquorice bonbon " +
                    "cake cheesecake cupcake. Pastry liquorice liquorice gingerbread chupa chups muffin carrot " +
                    "cake brownie. Donut croissant jelly-o oat cake pie. Pudding tiramisu topping carrot cake " +
                    "cake chocolate cake. Bonbon cake topping chupa chups. Biscuit cheesecake jelly cheesecake " +
                    "bear claw croissant muffin. Topping marzipan powder sesame snaps. Cupcake ice cream candy " +
                    "canes donut lollipop topping chocolate cake pie. Cake carrot cake marshmallow cookie " +
                    "gingerbread cookie. Biscuit lollipop lollipop caramels lollipop.",

            "Jelly pastry carrot cake. Marshmallow croissant brownie chocolate cake cotton candy cake " +
                    "tart. Sesame snaps dragée fruitcake jelly beans jelly tart croissant danish gingerbread. " +
                    "Powder cookie dragée fruitcake sesame snaps liquorice lollipop cheesecake. Biscuit " +
                    "brownie cheesecake cheesecake. Gummi bears ice cream chocolate cake tiramisu chocolate " +
                    "candy pastry croissant. Powder brownie marzipan cotton candy cupcake cupcake sweet roll. " +
                    "Cake tootsie roll lollipop cotton candy tiramisu chupa chups gingerbread oat cake. Candy " +
                    "pastry jelly biscuit cupcake toffee carrot cake. Dessert candy canes oat cake oat cake " +
                    "sweet cupcake. Marshmallow tootsie roll marshmallow apple pie. Oat cake gummi bears marzipan " +
                    "cake jujubes chocolate bar jujubes cheesecake croissant. Wafer candy canes gummies tootsie " +
                    "roll. Croissant sugar plum sweet danish croissant biscuit cake apple pie tart.",

            "Jelly soufflé wafer cheesecake pudding jelly beans sweet roll sweet. Croissant bonbon sugar plum " +
                    "lollipop donut ice cream lollipop. Macaroon cupcake ice cream cookie. Tart sesame snaps cupcake " +
                    "muffin liquorice danish pudding. Ice cream dessert cotton candy jelly-o. Chupa chups sweet wafer " +
                    "fruitcake soufflé cupcake sweet gummies candy. Lemon drops marshmallow brownie candy canes apple " +
                    "pie danish cheesecake. Cheesecake sugar plum marzipan. Topping lollipop jelly beans croissant " +
                    "macaroon donut. Tootsie roll cake croissant. Cupcake jelly-o chocolate cookie gummies cake " +
                    "marzipan. Muffin cake biscuit cheesecake chocolate cheesecake danish gummies powder. Cupcake chocolate " +
                    "bar cheesecake soufflé dessert carrot cake candy. Caramels ice cream cupcake cake lollipop.",

            "Oat cake pudding tootsie roll caramels icing. Gummi bears oat cake oat cake cake liquorice pastry cookie " +
                    "icing sweet roll. Pudding soufflé bonbon cake. Gummi bears chocolate bar bonbon cotton candy powder " +
                    "wafer. Sugar plum apple pie soufflé marzipan tart dessert danish jelly beans liquorice. Cheesecake " +
                    "marshmallow cheesecake tootsie roll sweet roll oat cake jujubes pastry. Lemon drops lemon drops oat " +
                    "cake liquorice candy jujubes. Topping toffee carrot cake. Gummies ice cream toffee dragée wafer cake " +
                    "biscuit. Donut donut cookie sweet muffin pastry fruitcake marshmallow lollipop. Macaroon cupcake sweet " +
                    "croissant brownie lollipop jujubes marshmallow macaroon. Cookie chocolate gummies. Bonbon gingerbread " +
                    "marzipan cookie caramels.",

            "Sweet roll gummies chocolate biscuit caramels wafer. Ice cream tootsie roll ice cream soufflé. Croissant " +
                    "marzipan tiramisu lollipop dragée dessert. Dragée carrot cake lemon drops soufflé gummies cake chocolate " +
                    "soufflé dragée. Pie pie chocolate croissant topping cotton candy marzipan. Pudding pastry tootsie roll " +
                    "sugar plum lollipop. Biscuit sweet jelly beans croissant sweet roll candy bonbon bonbon. Wafer caramels " +
                    "ice cream marzipan sweet roll. Topping chupa chups pastry cake jujubes marzipan lemon drops muffin lollipop. " +
                    "Dragée dessert candy canes cookie jelly beans sweet roll danish. Sugar plum gingerbread jelly danish. Candy " +
                    "canes cupcake gummies cheesecake jelly beans candy donut candy canes brownie.",

            "Sugar plum candy canes bear claw jelly beans pastry ice cream biscuit. Toffee muffin chocolate cake " +
                    "ice cream gummies. Jelly topping marzipan jelly beans dragée jelly-o chocolate cake sesame snaps. " +
                    "Chupa chups dessert lemon drops cake bear claw topping chocolate cake apple pie. Jelly-o gummies " +
                    "fruitcake caramels. Muffin lollipop donut icing pastry jujubes caramels. Apple pie fruitcake " +
                    "brownie soufflé cheesecake dessert toffee. Soufflé soufflé carrot cake biscuit marzipan tootsie " +
                    "roll. Pudding icing jelly oat cake pudding fruitcake ice cream cake. Ice cream muffin chocolate " +
                    "bar pudding gummi bears. Fruitcake gummi bears chupa chups bonbon chocolate cake wafer jelly. Pie " +
                    "bonbon lollipop marshmallow pastry pie tootsie roll bonbon. Candy chupa chups brownie dessert.",

            "Cake candy canes gummies icing. Cake biscuit cotton candy gingerbread gingerbread toffee tootsie roll " +
                    "brownie gummi bears. Chocolate gummi bears chocolate cheesecake liquorice. Tiramisu cheesecake " +
                    "tiramisu ice cream fruitcake powder bonbon marzipan biscuit. Muffin carrot cake cookie macaroon " +
                    "wafer cookie chocolate bar. Chocolate jelly beans marshmallow biscuit liquorice. Halvah pastry " +
                    "caramels brownie. Tiramisu sweet roll bonbon icing oat cake carrot cake. Donut candy canes bear " +
                    "claw gummies sesame snaps sesame snaps lollipop danish chocolate cake. Gummies chupa chups tiramisu " +
                    "lollipop candy liquorice candy canes oat cake. Brownie sweet roll gingerbread muffin. Ice cream " +
                    "cheesecake fruitcake soufflé dessert. Croissant tart brownie.",

            "Pie donut bear claw candy canes cupcake ice cream. Gummies donut topping jelly oat cake. Gummi bears " +
                    "tiramisu halvah jelly-o gummi bears danish marzipan croissant lemon drops. Soufflé fruitcake pie " +
                    "macaroon brownie cheesecake gummies danish dessert. Ice cream bear claw toffee croissant cupcake " +
                    "lemon drops cake powder biscuit. Chocolate pudding toffee halvah halvah brownie macaroon. Sweet " +
                    "jelly beans marshmallow halvah donut pie. Muffin cake liquorice. Sweet brownie jujubes pudding. " +
                    "Ice cream dessert tootsie roll. Croissant carrot cake gummi bears apple pie. Lollipop pie candy " +
                    "tart sweet roll tootsie roll jelly-o jelly liquorice. Bear claw apple pie jelly macaroon carrot " +
                    "cake apple pie halvah donut.",

            "Dragée tiramisu biscuit toffee soufflé ice cream biscuit fruitcake. Sweet gummies toffee toffee. " +
                    "Powder brownie oat cake toffee pastry dessert sugar plum jujubes ice cream. Bear claw sweet " +
                    "roll fruitcake cupcake donut dragée chocolate. Biscuit croissant toffee topping cupcake powder " +
                    "gummi bears. Sugar plum apple pie cupcake. Tootsie roll chocolate brownie candy jelly-o gummi " +
                    "bears sugar plum. Toffee cake gummi bears. Cookie pie lemon drops fruitcake. Caramels gummi " +
                    "bears liquorice danish tart oat cake. Pastry tiramisu fruitcake candy sweet roll croissant ice " +
                    "cream jelly beans lollipop. Icing pudding jelly. Oat cake apple pie brownie gummi bears biscuit " +
                    "gummi bears chupa chups. Gingerbread biscuit tootsie roll.",

            "Carrot cake marshmallow ice cream chocolate. Ice cream wafer jujubes croissant. Lemon drops dragée " +
                    "biscuit croissant cake cookie candy. Biscuit liquorice pie pie brownie macaroon liquorice. " +
                    "Pastry jelly-o lollipop sesame snaps cake gingerbread biscuit bonbon. Sweet roll pastry " +
                    "chocolate cake. Candy canes danish macaroon danish liquorice jelly beans biscuit marshmallow. " +
                    "Fruitcake candy liquorice. Brownie muffin wafer dragée tootsie roll gummies pie sugar plum. " +
                    "Chocolate bar tiramisu pastry cupcake. Gummies bear claw macaroon tart macaroon cotton " +
                    "candy cake danish pastry. Apple pie gummi bears chupa chups gummi bears brownie donut. " +
                    "Oat cake jelly lollipop pudding.",

            "Donut cotton candy chocolate pastry. Sesame snaps muffin powder chocolate candy donut dessert. " +
                    "Carrot cake sesame snaps chocolate bar icing bear claw sugar plum jelly-o. Dragée sweet dessert " +
                    "carrot cake icing. Cookie fruitcake oat cake caramels jelly caramels. Jelly beans chocolate cake " +
                    "pudding. Marzipan chocolate bar liquorice chocolate croissant lollipop. Biscuit lemon drops oat " +
                    "cake icing. Marshmallow danish candy canes sweet fruitcake donut. Topping liquorice lollipop " +
                    "cupcake icing cupcake. Cake sugar plum cheesecake tiramisu oat cake toffee. Liquorice jujubes " +
                    "soufflé candy canes gingerbread macaroon cake pudding sugar plum. Marzipan soufflé macaroon sugar" +
                    " plum toffee. Chocolate dessert jelly carrot cake gingerbread bonbon carrot cake biscuit.",

            "Topping apple pie liquorice topping brownie cotton candy. Sugar plum pie halvah chocolate cake " +
                    "cheesecake tart ice cream sweet roll. Wafer cookie sesame snaps. Marzipan marzipan dragée ice " +
                    "cream caramels oat cake danish. Brownie icing powder candy canes. Toffee tootsie roll jelly jelly " +
                    "jelly cake tootsie roll dessert carrot cake. Oat cake halvah lollipop cotton candy chupa chups " +
                    "fruitcake fruitcake dragée. Jelly beans donut toffee apple pie. Soufflé ice cream cupcake cotton " +
                    "candy tootsie roll fruitcake. Chocolate cake soufflé ice cream powder danish caramels tart. " +
                    "Brownie halvah tart dessert jujubes candy canes toffee jelly beans marzipan. Chocolate bonbon " +
                    "halvah cotton candy fruitcake candy canes fruitcake. Tiramisu jelly-o dessert soufflé caramels " +
                    "halvah. Brownie gummi bears pie cake candy wafer donut caramels bonbon.",

            "Jelly beans muffin lollipop tootsie roll oat cake carrot cake oat cake. Fruitcake muffin sugar plum " +
                    "cheesecake jujubes. Gummies halvah tiramisu muffin fruitcake tart caramels jelly beans chocolate " +
                    "bar. Sweet sweet cake chocolate cake gingerbread jelly-o cookie. Powder jelly sugar plum cheesecake " +
                    "croissant brownie. Carrot cake cake cookie chupa chups muffin liquorice donut dessert tart. Gummies " +
                    "lemon drops jelly-o tiramisu cookie lemon drops marshmallow jelly danish. Macaroon apple pie bonbon. " +
                    "Cotton candy marshmallow ice cream powder sesame snaps pudding powder. Chocolate cake soufflé sweet " +
                    "roll liquorice caramels bear claw chocolate brownie pudding. Lollipop bonbon brownie donut. Jelly " +
                    "beans jujubes soufflé liquorice dragée tart sesame snaps cookie bonbon. Muffin cupcake biscuit " +
                    "cookie liquorice oat cake candy canes. Cotton candy sugar plum chocolate cake.",

            "Fruitcake oat cake pie. Bonbon carrot cake cupcake. Chocolate liquorice soufflé cookie cake sweet " +
                    "marzipan. Tootsie roll jujubes croissant donut icing. Brownie candy canes jujubes powder cake " +
                    "jelly beans marshmallow powder bear claw. Pudding sweet roll sesame snaps caramels. Dragée " +
                    "carrot cake pudding tiramisu sweet chupa chups gummi bears bear claw. Cookie marshmallow " +
                    "chocolate cake cotton candy pastry carrot cake lemon drops brownie cookie. Wafer jelly jelly " +
                    "beans cotton candy gummies sugar plum danish chocolate bar cotton candy. Caramels tootsie roll " +
                    "cheesecake. Jelly pastry donut halvah halvah toffee halvah dragée pudding. Cotton candy " +
                    "cheesecake tart chocolate cake jelly-o chupa chups bonbon cake. Chocolate wafer chupa chups " +
                    "candy canes marshmallow sweet cupcake.",

            "Tart fruitcake lollipop lemon drops croissant macaroon chupa chups. Apple pie topping topping " +
                    "tootsie roll marzipan biscuit tart. Toffee marzipan toffee lollipop muffin cotton candy danish. " +
                    "Caramels cheesecake cheesecake topping macaroon icing tart bear claw powder. Lollipop lemon drops " +
                    "pie cotton candy cake liquorice marzipan lemon drops. Chupa chups soufflé powder bear claw. " +
                    "Cheesecake cookie cotton candy jelly-o fruitcake cookie croissant. Tootsie roll macaroon donut " +
                    "pie icing sweet roll. Sweet jelly dragée powder biscuit gummies brownie jujubes. Carrot cake " +
                    "powder sweet topping sugar plum icing caramels. Cotton candy gummi bears sweet roll candy canes. " +
                    "Sweet croissant halvah tiramisu dessert jelly. Gummi bears pastry lollipop."
    };

    /**
     * Returns one whole paragraph, never a fragment or a mix of entries, and never null, because
     * every array element is a string literal. Consecutive calls are independent draws, so the
     * same paragraph can come back twice in a row, and callers must not expect distinct results.
     * The returned value is the same String constant each time that entry is picked. Since String
     * is immutable, a caller cannot alter what later calls receive.
     */
    public static String get() {
        // nextInt(bound) yields a value from 0 up to bound minus 1, so with twenty entries it
        // returns 0 through 19, which is always a valid index. For example, a draw of 4 returns
        // the fifth paragraph, the one opening with "Pie sweet roll icing.", and a draw of 19
        // returns the last one, opening with "Tart fruitcake lollipop". Which paragraph comes
        // back, and whether a sequence of draws can be repeated, depends entirely on how
        // Data.RANDOM is created and seeded.
        return LOREM_IPSUM[Data.RANDOM.nextInt(LOREM_IPSUM.length)];
    }
}
